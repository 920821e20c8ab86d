/*
 * Turns a string into a black-and-white QR code bitmap with ZXing. encodeQrCode encodes with UTF-8
 * and the highest error-correction level, passes the matrix to addMatrixMargin when margin is zero
 * or more, and writes the modules into ARGB pixels. It then hands the bitmap to overlayLogo when a
 * logo is given. A null result means empty content, a WriterException or a drawing failure.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.HashMap

object QrCodeGenerator {
    /**
     * 将字符串转换为二维码
     * @param content 二维码内容
     * @param widthPix 二维码宽度
     * @param heightPix 二维码高度
     * @param margin 边框白线大小
     * @param logoBm 二维码中间耀的icon
     * @param logoFactor 二维码中间icon的缩放因子
     */
    @JvmStatic
    fun encodeQrCode(
        content: String?,
        widthPix: Int,
        heightPix: Int,
        margin: Int = -1,
        logoBm: Bitmap? = null,
        logoFactor: Float = 0.2f
    ): Bitmap? {
        // Null or empty content returns null before any encoding work.
        if (content == null || "" == content) {
            return null
        }
        try {
            val width = widthPix
            val height = heightPix
            //配置参数
            val hints: MutableMap<EncodeHintType, Any> = HashMap()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // Level H lets a scanner recover the modules hidden under a centred logo.
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            var matrixM = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val matrixW: Int
            val matrixH: Int
            var bitmap: Bitmap?
            if (margin >= 0) {
                matrixM = addMatrixMargin(matrixM, margin)
                matrixW = matrixM.width
                matrixH = matrixM.height
            } else {
                matrixW = width
                matrixH = height
            }
            //像素数组转换
            val pixels = IntArray(matrixW * matrixH)
            for (y in 0 until matrixH) {
                for (x in 0 until matrixW) {
                    if (matrixM.get(x, y)) {
                        pixels[y * matrixW + x] = Color.BLACK
                    } else {
                        pixels[y * matrixW + x] = Color.WHITE
                    }
                }
            }
            bitmap = Bitmap.createBitmap(matrixW, matrixH, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, matrixW, 0, 0, matrixW, matrixH)
            if (logoBm != null) {
                bitmap = overlayLogo(bitmap, logoBm, logoFactor)
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * OverLay Logo to QRCodeBitmap
     */
    fun overlayLogo(src: Bitmap?, logo: Bitmap?, logoFactor: Float): Bitmap? {
        if (src == null) {
            return null
        }
        if (logo == null) {
            return src
        }
        //获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        // A zero-sized code yields null, while a zero-sized logo leaves the code unchanged.
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src
        }
        //logo宽度为二维码宽度乘以logoFactor
        val scaleFactor = srcWidth * 1.0f * logoFactor / logoWidth
        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap!!)
            canvas.drawBitmap(src, 0f, 0f, null)
            // Scaling about the centre and then drawing the logo at its centred offset keeps it
            // centred. In the example above, the logo at 150..250 maps to 160..240.
            canvas.scale(scaleFactor, scaleFactor, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
            canvas.drawBitmap(
                logo,
                ((srcWidth - logoWidth) / 2).toFloat(),
                ((srcHeight - logoHeight) / 2).toFloat(),
                null
            )
            canvas.save();
            canvas.restore();
        } catch (e: Exception) {
            // Any drawing failure discards the partly drawn bitmap and returns null.
            bitmap = null
            e.stackTrace
        }
        return bitmap
    }

    /**
     * 为二维码矩阵添加白边
     */
    fun addMatrixMargin(matrix: BitMatrix, margin: Int): BitMatrix {
        var matrix = matrix
        val tempM = margin * 2
        // enclosingRectangle gives left, top, width and height of the set modules. The result is
        // content size plus margin on each side, so [16, 16, 168, 168] with margin 10 gives 188 ×
        // 188.
        val rec: IntArray = matrix.enclosingRectangle
        val resWidth: Int = rec[2] + tempM
        val resHeight: Int = rec[3] + tempM
        val resMatrix = BitMatrix(resWidth, resHeight)
        resMatrix.clear()
        // The loops stop margin cells short of the right and bottom edges, leaving that border
        // clear. Cell (i, j) reads source (i − margin + left, j − margin + top), so the first
        // margin rows and columns map to cells before the content.
        for (i in 0 until resWidth - margin) {
            for (j in 0 until resHeight - margin) {
                if (matrix.get(i - margin + rec[0], j - margin + rec[1])) {
                    resMatrix.set(i, j)
                }
            }
        }
        matrix = resMatrix
        return matrix
    }
}
