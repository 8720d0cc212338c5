/*
 * Binds SettingActivity's listView field to the view with id help_list, searching the window's
 * decor view by default. On unbind it clears that field and then lets the base binding release its
 * own.
 */
package com.torverix.sva.activity.connect.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseBackActivity_ViewBinding {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.help_list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a repeat unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
