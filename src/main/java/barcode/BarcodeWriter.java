/*
 * Declares one operation that turns contents into a BitMatrix of a given format and size, with
 * optional encoder hints.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

import com.google.zxing.common.BitMatrix;

/**
 * Encodes contents as a barcode bit matrix.
 */
public interface BarcodeWriter {
  BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
  }
