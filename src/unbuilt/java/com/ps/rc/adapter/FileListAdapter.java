/*
 * Adapter over FileBean items whose newItem returns a fresh default FileBean.
 */
package com.ps.rc.adapter;

import com.ps.base.basic.BaseAdapter;
import com.ps.rc.bean.FileBean;

/**
 * 文件列表适配器
 */
public final class FileListAdapter extends BaseAdapter<FileBean> {

    @Override
    public FileBean newItem() {
        return new FileBean();
    }
}
