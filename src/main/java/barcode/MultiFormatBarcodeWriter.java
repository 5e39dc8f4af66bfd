package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.Map;

import matrix.BitMatrix;

import oned.CodaBarWriter;
import oned.Code128Writer;
import oned.Code39Writer;
import oned.Code93Writer;
import oned.EAN13Writer;
import oned.EAN8Writer;
import oned.ITFWriter;
import oned.UPCEWriter;

import qr.QrWriter;

import runtime.AztecWriter;

import twod.TwoDimensionalWriter;

import upc.UPCAWriter;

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
                                Map<EncodeHintType, ?> hints) {

    // Dispatch uses the enum ordinal, so reordering or inserting BarcodeFormat constants changes
    // which writer is chosen. Ordinals 9, 12, 13 and anything above 15 have no case and fall to
    // the default branch, which throws IllegalArgumentException.
    BarcodeWriter writer;
    // Cases are ordinals of the barcode format.
    switch (format.ordinal()) {
      case 0:
        writer = new AztecWriter(2);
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
        writer = new TwoDimensionalWriter(2);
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
        writer = new TwoDimensionalWriter(3);
        break;
      case 11:
        writer = new QrWriter(4);
        break;
      case 14:
        writer = new UPCAWriter();
        break;
      case 15:
        writer = new UPCEWriter();
        break;
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The chosen writer receives the same format, size and hints unchanged.
    return writer.encode(contents, format, width, height, hints);
  }

}
