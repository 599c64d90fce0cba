/*
 * Describes a gallery media entry and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, called by CREATOR
 * when unparcelling, reads them back in that same order. The nullable numbers go through
 * writeValue and readValue, so a null value survives the round trip.
 */
package com.ps.rc.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.ps.base.basic.PieceBase

class GalleryBean : PieceBase, Parcelable {
    var viewType = 0
    var path: String? = null
    var uri: Uri? = null
    var name: String? = null
    var title: String? = null
    var addDate: Long? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var size : Long? = null
    var modifyDate : Long? = null
    /**
     * downLoadPath and isLoad are never written to the parcel, so an unparcelled copy holds null
     * and false.
     */
    var downLoadPath: String? = null
    var isLoad = false

    constructor() {}
    /**
     * Each read must sit at the same position as its write in writeToParcel; otherwise every later
     * field would receive shifted values.
     */
    constructor(p: Parcel) : this() {
        viewType = p.readInt()
        path = p.readString()
        uri = p.readParcelable(Uri::class.java.classLoader)
        name = p.readString()
        title = p.readString()
        addDate = p.readValue(java.lang.Long.TYPE.classLoader) as? Long
        modifyDate = p.readValue(java.lang.Long.TYPE.classLoader) as? Long
        latitude = p.readValue(java.lang.Double.TYPE.classLoader) as? Double
        longitude = p.readValue(java.lang.Double.TYPE.classLoader) as? Double
        size =  p.readValue(java.lang.Long.TYPE.classLoader) as? Long
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(viewType)
        dest.writeString(path)
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeValue(addDate)
        dest.writeValue(modifyDate)
        dest.writeValue(latitude)
        dest.writeValue(longitude)
        dest.writeValue(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryBean> {
        override fun createFromParcel(parcel: Parcel): GalleryBean {
            return GalleryBean(parcel)
        }

        override fun newArray(size: Int): Array<GalleryBean?> {
            return arrayOfNulls(size)
        }
    }
}
