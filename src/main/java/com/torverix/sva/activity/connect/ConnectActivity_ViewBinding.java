/*
 * Looks up views under the activity's window decor view, or under a given root, and stores six of
 * them in fields of the ConnectActivity. Clicks on seven views are routed to the activity's single
 * onViewClicked handler through debouncing listeners. Every lookup is required and fails when its
 * id is absent, so the activity's layout must be set before binding. unbind reverses this: it
 * drops the target, nulls the six fields, and detaches each listener view and forgets it.
 */
package com.torverix.sva.activity.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ConnectActivity_ViewBinding implements Unbinder {
	private ConnectActivity target;

	/**
	 * These views received a click listener and are kept only so unbind can detach it. startButton
	 * and lateConnect are also stored in the target.
	 */
	private View scanBtnView;
	private View remoteBtnView;
	private View setBtnView;
	private View visitorTxtView;
	private View connectHelpView;
	private View listBtnView;
	private View bleStateLayoutView;

	public ConnectActivity_ViewBinding(ConnectActivity target) {
		// The decor view is the search root, so this constructor only works once the content view
		// has been set.
		this(target, target.getWindow().getDecorView());
	}

	public ConnectActivity_ViewBinding(final ConnectActivity target, View source) {
		this.target = target;

		View view;
		// The description string goes into the error raised when the id is missing, naming the
		// field and method that depend on it.
		view = Utils.findRequiredView(source, R.id.scan_btn, "field 'startButton' and method 'onViewClicked'");
		target.startButton = Utils.castView(view, R.id.scan_btn, "field 'startButton'", TextView.class);
		scanBtnView = view;
		// The debounce wrapper drops a click that comes before the previous one is re-enabled. It
		// passes the clicked view on because all seven listeners share one handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", AVLoadingIndicatorView.class);
		target.logoImageView = Utils.findRequiredViewAsType(source, R.id.connect_logo_imageView, "field 'logoImageView'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.remote_btn, "field 'lateConnect' and method 'onViewClicked'");
		target.lateConnect = Utils.castView(view, R.id.remote_btn, "field 'lateConnect'", TextView.class);
		remoteBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.stateTxt = Utils.findRequiredViewAsType(source, R.id.ble_state_txt, "field 'stateTxt'", TextView.class);
		// The next five views only get a listener; no field in the target holds them.
		view = Utils.findRequiredView(source, R.id.set_btn, "method 'onViewClicked'");
		setBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.visitor_txt, "method 'onViewClicked'");
		visitorTxtView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.connect_help, "method 'onViewClicked'");
		connectHelpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.list_btn, "method 'onViewClicked'");
		listBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ble_state_layout, "method 'onViewClicked'");
		bleStateLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ConnectActivity target = this.target;
		// A second call throws because target is cleared just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first marks the binding as used, so a repeated unbind is caught by the
		// check above.
		this.target = null;

		target.startButton = null;
		target.loadView = null;
		target.logoImageView = null;
		target.lateConnect = null;
		target.toolbar = null;
		target.stateTxt = null;

		// Detaching each listener drops the anonymous classes' reference to target, so the views
		// no longer keep the activity reachable.
		scanBtnView.setOnClickListener(null);
		scanBtnView = null;
		remoteBtnView.setOnClickListener(null);
		remoteBtnView = null;
		setBtnView.setOnClickListener(null);
		setBtnView = null;
		visitorTxtView.setOnClickListener(null);
		visitorTxtView = null;
		connectHelpView.setOnClickListener(null);
		connectHelpView = null;
		listBtnView.setOnClickListener(null);
		listBtnView = null;
		bleStateLayoutView.setOnClickListener(null);
		bleStateLayoutView = null;
	}
}
