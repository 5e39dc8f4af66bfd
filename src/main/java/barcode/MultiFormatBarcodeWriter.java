/*
 * Picks a ZXing writer matching the requested barcode format and delegates encoding to it, passing
 * every argument through unchanged.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.util.Map;

import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

/** 
 * Multiformat barcode writer
 * 
 */
public final class MultiFormatBarcodeWriter implements BarcodeWriter {

  @Override
  public BitMatrix encode(String contents,
                                BarcodeFormat format,
                                int width,
                                int height,
                                Map<EncodeHintType, ?> hints) throws WriterException {

    Writer writer;
    // Cases are ordinals of the barcode format.
    switch (format.ordinal()) {
      case 0:
        writer = new AztecWriter();
        break;
      case 1:
        writer = new CodaBarWriter();
        break;
      case 2:
        writer = new Code39Writer();
        break;
      case 3:
        writer = new Code93Writer();
        break;
      case 4:
        writer = new Code128Writer();
        break;
      case 5:
        writer = new DataMatrixWriter();
        break;
      case 6:
        writer = new EAN8Writer();
        break;
      case 7:
        writer = new EAN13Writer();
        break;
      case 8:
        writer = new ITFWriter();
        break;
      case 10:
        writer = new PDF417Writer();
        break;
      case 11:
        writer = new QRCodeWriter();
        break;
      case 14:
        writer = new UPCAWriter();
        break;
      case 15:
        writer = new UPCEWriter();
        break;
      // Ordinals with no case, such as 9, 12 and 13, reach here and throw IllegalArgumentException
      // naming the format; a null format fails earlier with a NullPointerException from ordinal().
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // A fresh writer is built on each call, and errors from it surface as its WriterException.
    return writer.encode(contents, format, width, height, hints);
  }

}
