package com.gallevik.zxkj.zxerp.library;

/**
 * The app's own name for {@link OnRefreshListener2}; both go to the same setter.
 */
public interface PullToRefreshListener extends OnRefreshListener2 {
}
