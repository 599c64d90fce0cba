/*
 * Data holder that pairs a Bitmap with an int index, extending PieceBase.
 */
package com.ps.rc.localbean;

import android.graphics.Bitmap;

import com.ps.base.basic.PieceBase;

public class ImagePiece extends PieceBase {
    public int index=0;
    public Bitmap bitmap=null;
}
