/*
 * Hosts a remote-control session over the LeanCloud IM conversation held in the static
 * conversation field. It builds product-specific control pages, keeps a numbered status log, and
 * turns the partner's text commands into byte packets posted on EventBus. The conversation must be
 * set before onCreate, because the tabs and title are built from it there. onStart and onStop
 * announce presence with "join" and "out". A "sendCode:" packet is posted once under codes 134 and
 * 129, while a "freeCode:" value list is replayed step by step by a Handler-driven Runnable.
 * onDestroy clears the conversation and both IM handlers registered in onCreate.
 */
package com.torverix.sva;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leancloud.im.v2.LCIMClient;
import cn.leancloud.im.v2.LCIMClientEventHandler;
import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMException;
import cn.leancloud.im.v2.LCIMMessage;
import cn.leancloud.im.v2.LCIMMessageHandler;
import cn.leancloud.im.v2.LCIMMessageManager;
import cn.leancloud.im.v2.callback.LCIMConversationCallback;
import cn.leancloud.im.v2.messages.LCIMTextMessage;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RemoteActivity extends AppCompatActivity {
    /**
     * Shared with the fragments, which send through it and skip sending while it is null; this
     * class only reads it and clears it in onDestroy.
     */
    public static LCIMConversation conversation;

    @BindView(R.id.remote_title_text)
    TextView remoteTitleText;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.bottom_scroll)
    ScrollView bottomScroll;
    @BindView(R.id.bottom_state)
    TextView bottomState;

    /**
     * Pages for the ViewPager, filled in onCreate before the adapter is set. titleStr must stay
     * parallel to it, because getPageTitle reads titleStr at the same position that getItem reads
     * here.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> titleStr = new ArrayList<>();

    /**
     * Number of the next status line; it starts at 1 and grows by one on each addStringState call.
     */
    private int index = 1;

    /**
     * Values from the last accepted freeCode message. runnable walks through them with sendIndex
     * as the cursor, so both are reset together before each replay.
     */
    private String[] sendStr;

    private int sendIndex = 0;

    /**
     * Created with the activity on the main thread, so replay steps run there; onDestroy removes
     * pending runnable posts from it.
     */
    private Handler handler = new Handler();

    /**
     * Returns false at the first element that does not parse as an int. An empty command body
     * splits to one empty string, which fails, so a bare "sendCode:" is ignored. A zero-length
     * array passes.
     */
    private static boolean isIntegerList(String[] values) {
        try {
            for (String value : values) {
                Integer.parseInt(value);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Appends a line such as "3:text" below the earlier ones. The scroll to the bottom is posted
     * so it runs after the TextView has laid out the new line.
     */
    public void addStringState(String message) {
        bottomState.append("\r\n");
        bottomState.append(index + ":" + message);
        index++;
        bottomState.post(() -> bottomScroll.fullScroll(ScrollView.FOCUS_DOWN));
    }

    // Replays the received free-mode values one every 150 ms, then stops the device
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run sends one value and re-posts itself 150 ms later; the closing packet goes
            // out on the run after the last value. For "10;20;30" the values go at 0, 150 and 300
            // ms and the closing packet at 450 ms.
            if (sendIndex < sendStr.length) {
                // The string was checked by isIntegerList before being stored in sendStr, so it
                // parses here.
                int value = Integer.valueOf(sendStr[sendIndex]);
                byte[] datas = UUIDUtils.bleBaseData.getRemoteTouchData(value);
                BusMessageBean busMessageBean = new BusMessageBean(129, datas);
                EventBus.getDefault().post(busMessageBean);
                sendIndex++;
                handler.postDelayed(runnable, 150);
            } else {
                // The closing packet depends on UUIDUtils.Manufacturer. For 0x26 it is a touch
                // packet for value 0; otherwise it is the packet from getStopData.
                if (UUIDUtils.Manufacturer == 0x26) {
                    byte[] datas = UUIDUtils.bleBaseData.getRemoteTouchData(0);
                    BusMessageBean busMessageBean = new BusMessageBean(129, datas);
                    EventBus.getDefault().post(busMessageBean);
                } else {
                    byte[] datas = UUIDUtils.bleBaseData.getStopData();
                    BusMessageBean busMessageBean = new BusMessageBean(129, datas);
                    EventBus.getDefault().post(busMessageBean);
                }
            }

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Announces entry with "join", which CustomMessageHandler logs as a state line when it
        // receives one. Failures with error code 124 are not shown to the user.
        if (RemoteActivity.conversation != null) {
            LCIMTextMessage msg = new LCIMTextMessage();
            msg.setText("join");
            RemoteActivity.conversation.sendMessage(msg, new LCIMConversationCallback() {
                @Override
                public void done(LCIMException e) {
                    if (e != null && e.getCode() != 124) {
                        Toast.makeText(RemoteActivity.this, getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Counterpart of onStart: "out" is sent each time the activity stops, and a later onStart
        // sends "join" again.
        if (RemoteActivity.conversation != null) {
            LCIMTextMessage msg = new LCIMTextMessage();
            msg.setText("out");
            RemoteActivity.conversation.sendMessage(msg, new LCIMConversationCallback() {
                @Override
                public void done(LCIMException e) {
                    if (e != null && e.getCode() != 124) {
                        Toast.makeText(RemoteActivity.this, getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared conversation stops fragments from sending after the screen is gone.
        // Any pending replay is cancelled, the device gets a stop packet, and the message and client
        // event handlers are unregistered so later events are not delivered to this destroyed activity.
        RemoteActivity.conversation = null;
        handler.removeCallbacks(runnable);
        byte[] datas = UUIDUtils.bleBaseData.getStopData();
        BusMessageBean busMessageBean = new BusMessageBean(129, datas);
        EventBus.getDefault().post(busMessageBean);
        LCIMMessageManager.registerDefaultMessageHandler(null);
        LCIMClient.setClientEventHandler(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_remote);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).init();
        // This tab is added even without a conversation. In that case tabFragments stays empty and
        // the adapter reports zero pages.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.set_mode)));
        // The title shows the conversation ID, which is also what a title click copies and the
        // share button sends.
        if (RemoteActivity.conversation != null) {
            remoteTitleText.setText("ID:" + RemoteActivity.conversation.getConversationId());
            Map<String, Object> attrs = RemoteActivity.conversation.getAttributes();
            if (attrs != null && attrs.containsKey("product")) {
                // The product attribute must be a Number, or the cast throws. For example, 6 gives
                // RemoteAutoFragment, RemoteFreeFragment and RemoteDianJiFragment, and an unlisted
                // value such as 9 falls through to the default pair below.
                int product = ((Number) attrs.get("product")).intValue();
                // Products 1 to 3 get a single mode page; 4, 5 and 8 add a RemoteFreeFragment
                // page; 6 and 7 add a third page.
                if (product == 1) {
                    tabFragments.add(new RemoteSuckFragment());
                    titleStr.add(getString(R.string.set_mode));
                } else if (product == 2) {
                    tabFragments.add(new RemoteAlexFragment());
                    titleStr.add(getString(R.string.set_mode));
                } else if (product == 3) {
                    tabFragments.add(new RemoteS70BFragment());
                    titleStr.add(getString(R.string.set_mode));
                } else if (product == 4) {
                    tabFragments.add(new RemoteAu11Fragment());
                    titleStr.add(getString(R.string.set_mode));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.qdms)));
                    tabFragments.add(new RemoteFreeFragment());
                    titleStr.add(getString(R.string.qdms));
                } else if (product == 5) {
                    tabFragments.add(new RemoteZWFragment());
                    titleStr.add(getString(R.string.set_mode));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.qdms)));
                    tabFragments.add(new RemoteFreeFragment());
                    titleStr.add(getString(R.string.qdms));
                } else if (product == 6) {
                    tabFragments.add(new RemoteAutoFragment());
                    titleStr.add(getString(R.string.set_mode));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.qdms)));
                    tabFragments.add(new RemoteFreeFragment());
                    titleStr.add(getString(R.string.qdms));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.djms)));
                    tabFragments.add(new RemoteDianJiFragment());
                    titleStr.add(getString(R.string.djms));
                } else if (product == 7) {
                    tabFragments.add(new RemoteAutoFragment());
                    titleStr.add(getString(R.string.set_mode));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.qdms)));
                    tabFragments.add(new RemoteFreeFragment());
                    titleStr.add(getString(R.string.qdms));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.jrms)));
                    tabFragments.add(new RemoteHeatFragment());
                    titleStr.add(getString(R.string.jrms));
                } else if (product == 8) {
                    tabFragments.add(new RemoteSuctionFragment());
                    titleStr.add(getString(R.string.set_mode));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.qdms)));
                    tabFragments.add(new RemoteFreeFragment());
                    titleStr.add(getString(R.string.qdms));
                } else {
                    tabFragments.add(new RemoteAutoFragment());
                    titleStr.add(getString(R.string.set_mode));
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.qdms)));
                    tabFragments.add(new RemoteFreeFragment());
                    titleStr.add(getString(R.string.qdms));
                }
            } else {
                // Without a product attribute, the same two pages as an unlisted product are used.
                tabFragments.add(new RemoteAutoFragment());
                titleStr.add(getString(R.string.set_mode));
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.qdms)));
                tabFragments.add(new RemoteFreeFragment());
                titleStr.add(getString(R.string.qdms));
            }
        }
        // Pauses and resumes of the connection become status lines. Going offline shows a confirm
        // dialog whose OK button finishes the activity.
        LCIMClient.setClientEventHandler(new LCIMClientEventHandler() {
            @Override
            public void onConnectionPaused(LCIMClient client) {
                addStringState(getString(R.string.ljdk));
            }

            @Override
            public void onConnectionResume(LCIMClient client) {
                addStringState(getString(R.string.cxlj));
            }

            @Override
            public void onClientOffline(LCIMClient client, int code) {
                // The cancel label is empty and the trailing true hides the cancel button, which
                // leaves OK.
                new XPopup.Builder(RemoteActivity.this)
                        .isDestroyOnDismiss(true)
                        .hasBlurBg(true)
                        .asConfirm(getString(R.string.hint_text), getString(R.string.wlljsb), "",
                                getString(R.string.ok_text), () -> {
                                    finish();
                                }, null, true)
                        .show();
            }
        });
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. getItem
        // hands back the instances already built in tabFragments rather than creating new ones.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleStr.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // With autoRefresh set to false the tabs do not follow later adapter changes, which is
        // enough here because tabFragments is filled only before this call.
        tabLayout.setupWithViewPager(viewPager, false);
        // Registered as the default handler, so text messages reach CustomMessageHandler until
        // onDestroy passes null. The handler does not check which conversation a message came
        // from.
        LCIMMessageManager.registerDefaultMessageHandler(new CustomMessageHandler());
    }

    // Handles the text commands sent by the partner: "sendCode:", "join", "out" and "freeCode:"
    public class CustomMessageHandler extends LCIMMessageHandler {
        @Override
        public void onMessage(LCIMMessage message, LCIMConversation conversation, LCIMClient client) {
            // Non-text messages are ignored, and text matching none of the prefixes is dropped
            // without a log line.
            if (message instanceof LCIMTextMessage) {
                String str = ((LCIMTextMessage) message).getText();
                if (str.startsWith("sendCode:")) {
                    // Example: "sendCode:18-1-3-0-2-5" becomes the bytes 0x12,1,3,0,2,5. Each
                    // number is cast to a byte, so 300 would arrive as 44.
                    str = str.replace("sendCode:", "");
                    String[] split = str.split("-");
                    // An invalid list is dropped before anything is logged or posted.
                    if (!isIntegerList(split)) {
                        return;
                    }
                    addStringState(getString(R.string.ndblflygdz));
                    byte[] datas = new byte[split.length];
                    for (int i = 0; i < split.length; i++) {
                        int value = Integer.valueOf(split[i]);
                        datas[i] = (byte) value;
                    }
                    // The same bytes are posted twice. Code 134 lets subscribed mode fragments
                    // such as RemoteAlexFragment show the partner's choice, and code 129 goes to
                    // whatever subscriber handles that code.
                    BusMessageBean busMessageBean = new BusMessageBean(134, datas);
                    EventBus.getDefault().post(busMessageBean);
                    BusMessageBean busWriteBean = new BusMessageBean(129, datas);
                    EventBus.getDefault().post(busWriteBean);
                } else if (str.startsWith("join")) {
                    addStringState(getString(R.string.ndbljrfj));
                } else if (str.startsWith("out")) {
                    addStringState(getString(R.string.ndbllkfj));
                } else if (str.startsWith("freeCode:")) {
                    str = str.replace("freeCode:", "");
                    // Values are separated by semicolons; for example "freeCode:10;20;0" gives
                    // three replay steps.
                    String[] values = str.split(";");
                    if (!isIntegerList(values)) {
                        return;
                    }
                    addStringState(getString(R.string.ndblflygdz));
                    // Cancelling first stops an older replay before sendStr and sendIndex are
                    // replaced. A new list therefore restarts from its first value instead of
                    // interleaving with the old one.
                    handler.removeCallbacks(runnable);
                    sendStr = values;
                    sendIndex = 0;
                    // Posting instead of calling run directly keeps the first step on the
                    // handler's thread, like the delayed steps that follow.
                    handler.post(runnable);
                }

            }
        }
    }

    @OnClick({R.id.share_image, R.id.remote_title_text, R.id.back_btn})
    public void onViewClicked(View view) {
        // The title and share clicks do nothing while there is no conversation.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.remote_title_text:
                if (RemoteActivity.conversation != null) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", RemoteActivity.conversation.getConversationId());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, getString(R.string.yfzdjqb), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_image:
                if (RemoteActivity.conversation != null) {
                    // Shares the conversation ID as plain text through the system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, RemoteActivity.conversation.getConversationId());
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.fxd)));
                }
                break;
        }
    }

}
