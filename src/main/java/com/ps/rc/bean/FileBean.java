/*
 * Describes one file list entry with its name, paths, title, size, dates, coordinates, view type,
 * progress and two flags. The class and every accessor are final, so subclasses cannot change how
 * the values are stored or returned.
 */
package com.ps.rc.bean;

import com.ps.base.basic.PieceBase;

public final class FileBean extends PieceBase {

    /**
     * Boxed Longs stay null until set, so unboxing getAddDate() or getModifyDate() into a long
     * before then throws NullPointerException.
     */
    private Long addDate, modifyDate;
    private String name, path, title, downLoadPath;
    /**
     * progress starts at -1, so an entry whose progress was never set reads -1, while viewType
     * starts at 0.
     */
    private int viewType, progress = -1;
    private Long size;
    private boolean isFile, isLoad;
    /**
     * Both are null until set, so an entry with no coordinates is told apart from one at 0.0, 0.0.
     */
    private Double latitude, longitude;

    public final Long getAddDate() {
        return addDate;
    }

    public final String getDownLoadPath() {
        return downLoadPath;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final Long getModifyDate() {
        return modifyDate;
    }

    public final String getName() {
        return name;
    }

    public final String getPath() {
        return path;
    }

    public final int getProgress() {
        return progress;
    }

    public final Long getSize() {
        return size;
    }

    public final String getTitle() {
        return title;
    }

    public final int getViewType() {
        return viewType;
    }

    /**
     * Follows the boolean getter naming, so the property pairs with setFile rather than setIsFile.
     */
    public final boolean isFile() {
        return isFile;
    }

    public final boolean isLoad() {
        return isLoad;
    }

    public final void setAddDate(Long addDate) {
        this.addDate = addDate;
    }

    public final void setDownLoadPath(String downLoadPath) {
        this.downLoadPath = downLoadPath;
    }

    public final void setFile(boolean file) {
        isFile = file;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLoad(boolean load) {
        isLoad = load;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setModifyDate(Long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * A null size is stored as given, and a later unboxing of getSize() would then throw.
     */
    public final void setSize(Long size) {
        this.size = size;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
