// Small replacement for SmartRefreshLayout's RefreshLayout interface, written for this project.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
