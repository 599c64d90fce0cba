/*
 * Adapter over GalleryBean items whose newItem returns a new GalleryBean from its no-argument
 * constructor.
 */
package com.ps.rc.adapter;

import com.ps.base.basic.BaseAdapter;
import com.ps.rc.bean.GalleryBean;

/**
 * 轨迹适配器
 */
public final class TrackAdapter extends BaseAdapter<GalleryBean> {

    @Override
    public GalleryBean newItem() {
        return new GalleryBean();
    }
}
