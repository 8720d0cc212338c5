/*
 * Shows the server's game list and routes a tapped game either to a dialog or straight to
 * H5GameContentActivity. onCreateView wires the adapter and click handler, then fetches the list
 * under a loading overlay. On success the shared list is filled and the adapter redrawn. The route
 * for a tap depends on the game's adult flag and type, the app mode flags and the connected device
 * read from bleManager.
 */
package com.torverix.h5_game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.torverix.h5_game.bean.GameListBean;
import com.torverix.h5_game.bean.GameListDataBean;
import com.torverix.h5_game.databinding.H5GameListActivityBinding;
import com.torverix.h5_game.databinding.H5GameListItemBinding;
import com.torverix.h5_game.dialog.AgeShowDialog;
import com.torverix.h5_game.dialog.ModeSelectDialog;
import com.torverix.h5_game.dialog.TypeHintDialog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class H5GameListActivity extends BaseBackActivity {
    private H5GameListActivityBinding binding;
    /**
     * Backing list for the adapter. Only the network callback fills it, and the click handler and
     * getView read it by position.
     */
    private final ArrayList<GameListBean> gameListBeans = new ArrayList<>();

    @Override
    public View getBindRootView() {
        binding = H5GameListActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private GameListAdapter listAdapter;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        listAdapter = new GameListAdapter();

        binding.gameListView.setAdapter(listAdapter);

        binding.gameListView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes straight into gameListBeans, so the list must match what the
            // adapter last drew.
            GameListBean gameListBean = gameListBeans.get(position);

            // Checks run in order: the adult flag first, which shows the age dialog whatever the
            // type, then type 0, then type 2, and every other type launches directly. Example: an
            // adult game of type 2 gets the age dialog, not the product notice.
            if (gameListBean.getAdult() == 1) {
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .hasNavigationBar(false)
                        .asCustom(new AgeShowDialog(this, gameListBean))
                        .show();
            } else if (gameListBean.getType() == 0) {

                // In either app mode, a connected CA594B product always gets the type hint dialog
                // for a type 0 game.
                if ((SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) && bleManager.isBleConnected() && bleManager.currConnectBean.getBeYourLoverProductType() == BeYourLoverProductType.CA594B) {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .hasNavigationBar(false)
                            .asCustom(new TypeHintDialog(this, gameListBean))
                            .show();
                } else {
                    // With no connection, no connected bean or no device name, the game opens
                    // directly with no dialog. These checks come before the name is read in the
                    // next branch.
                    if (!bleManager.isBleConnected() || bleManager.currConnectBean == null || bleManager.currConnectBean.getDeviceName() == null) {
                        Intent intent = new Intent(this, H5GameContentActivity.class);
                        intent.putExtra("gameBean", gameListBean);
                        startActivity(intent);
                    } else if (bleManager.currConnectBean.getDeviceName().equalsIgnoreCase("") || bleManager.currConnectBean.getDeviceName().equalsIgnoreCase("")) {
                        new XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .hasNavigationBar(false)
                                .asCustom(new ModeSelectDialog(this, gameListBean))
                                .show();
                    } else {
                        // Any other connected device falls back to the type hint dialog.
                        new XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .hasNavigationBar(false)
                                .asCustom(new TypeHintDialog(this, gameListBean))
                                .show();
                    }
                }
            } else if (gameListBean.getType() == 2) {
                // Type 2 games never launch from this screen; the confirm only informs, and its
                // action is empty.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "游戏只支持压感产品，你连接的产品不支持", () -> {
                        }).show();
            } else {
                // Passes the bean under "gameBean", the key H5GameContentActivity reads.
                Intent intent = new Intent(this, H5GameContentActivity.class);
                intent.putExtra("gameBean", gameListBean);
                startActivity(intent);
            }
        });

        // The overlay is shown before the request and hidden at the start of both callbacks, so it
        // closes on either outcome.
        LoadingHubManager.ShowLoadingHub(this);
        NetworkManager.getInstance().requestNetwork(null, "/client/api/v2/games", NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LoadingHubManager.HiddenLoadingHub();
                TipsHubManager.ShowTipsHub(H5GameListActivity.this, TipHubMode.Hub_Failure, StringUtils.getString(com.garnetec.base_app_library.R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(@NonNull Call call, @NonNull String str) {
                LoadingHubManager.HiddenLoadingHub();

                // A body code of 200 means success; any other code shows the server's message.
                // Items are appended, not replaced, so each success adds to what is already
                // listed.
                GameListDataBean gameListDataBean = GsonUtils.fromJson(str, GameListDataBean.class);
                if (gameListDataBean.getCode() == 200) {
                    gameListBeans.addAll(gameListDataBean.getData());
                    // The adapter reads gameListBeans directly, so this notification is all it
                    // needs to redraw.
                    listAdapter.notifyDataSetChanged();
                } else {
                    TipsHubManager.ShowTipsHub(H5GameListActivity.this, TipHubMode.Hub_Failure, gameListDataBean.getMessage());
                }
            }
        });
    }

    @Override
    public String getViewTitleStr() {
        return "";
    }

    private class GameListAdapter extends BaseAdapter {

        /**
         * One 20-pixel rounded-corner transform is reused for every row's images.
         */
        private final RoundedCorners corners = new RoundedCorners(20);

        @Override
        public int getCount() {
            return gameListBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return gameListBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            H5GameListItemBinding itemBinding;

            View view;

            // Rows are recycled. The binding is stored as the view's tag on first inflate and
            // fetched back from reused views.
            if (convertView == null) {
                itemBinding = H5GameListItemBinding.inflate(getLayoutInflater());
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                view = convertView;
                itemBinding = (H5GameListItemBinding) view.getTag();
            }

            GameListBean gameListBean = gameListBeans.get(position);

            // In either app mode the banner is drawn without rounding; otherwise it gets the
            // shared corner transform. Both paths show the default drawable while loading or on
            // error.
            if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                Glide.with(H5GameListActivity.this).load(gameListBean.getBanner()).placeholder(R.drawable.game_list_default).error(R.drawable.game_list_default).into(itemBinding.bannerImg);
            } else {
                Glide.with(H5GameListActivity.this).load(gameListBean.getBanner()).apply(RequestOptions.bitmapTransform(corners)).placeholder(R.drawable.game_list_default).error(R.drawable.game_list_default).into(itemBinding.bannerImg);
            }


            // The icon always gets rounded corners and has no placeholder or error image.
            Glide.with(H5GameListActivity.this).load(gameListBean.getIcon()).apply(RequestOptions.bitmapTransform(corners)).into(itemBinding.iconImg);

            // Name and introduction switch together by app language, with no fallback if the
            // chosen field is empty.
            if (SystemTools.isAppZh()) {
                itemBinding.contentTxt.setText(gameListBean.getIntroduceZh());
                itemBinding.nameTxt.setText(gameListBean.getNameZh());
            } else {
                itemBinding.contentTxt.setText(gameListBean.getIntroduceEn());
                itemBinding.nameTxt.setText(gameListBean.getNameEn());
            }

            // String.valueOf is needed because passing the int count to setText would be read as a
            // string resource id.
            itemBinding.openNumTxt.setText(String.valueOf(gameListBean.getCount()));
            return view;
        }
    }
}
