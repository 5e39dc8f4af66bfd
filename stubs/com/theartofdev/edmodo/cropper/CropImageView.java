// Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper), not served here: shows a bitmap with a movable crop window, rotates and crops it for real.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends View {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** The outcome of a crop: the cropped bitmap or the file it was saved to, or the error. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;

        CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final int MAX_SIDE = 2048;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix displayMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF cropWindow = new RectF();
    private Bitmap bitmap;
    private int rotatedDegrees;
    private boolean showProgressBar = true;
    private boolean autoZoomEnabled = true;
    private boolean loading;
    private OnCropImageCompleteListener cropListener;
    private OnSetImageUriCompleteListener setUriListener;
    private int dragMode;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x88000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Only turns on or off a plain circle outline drawn while an image loads; the library shows a
     * ProgressBar instead.
     */
    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
        invalidate();
    }

    /**
     * In this stub, disabling only stops the fitted image from being scaled above its own size: a
     * 500×500 image in a 1000×1000 view is drawn 1000 wide when enabled and 500 wide when not. In
     * the library, auto-zoom instead zooms the view in on a small crop window.
     */
    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setUriListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotatedDegrees = 0;
        resetCropWindow();
    }

    /** Decodes the image of the uri on a worker thread, then shows it. */
    public void setImageUriAsync(final Uri uri) {
        loading = true;
        invalidate();
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(uri);
                if (decoded == null) {
                    error = new IllegalArgumentException("Cannot decode image: " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            post(() -> {
                loading = false;
                if (result != null) {
                    bitmap = result;
                    rotatedDegrees = 0;
                    resetCropWindow();
                } else {
                    invalidate();
                }
                if (setUriListener != null) {
                    setUriListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        }).start();
    }

    /**
     * Ignores the image's EXIF orientation, so a photo stored sideways shows sideways, unlike the
     * library, which rotates it by its EXIF tag. The sample size doubles while a halved side is
     * still at least MAX_SIDE: for 5000×3000, halving once gives 2500, which is at least 2048, and
     * halving again gives 1250, so the size stops at 2 and the bitmap is decoded at 2500×1500.
     */
    private Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= MAX_SIDE || bounds.outHeight / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Sets the rotation of the image, clockwise in degrees; the crop window resets to the whole image. */
    public void setRotatedDegrees(int degrees) {
        int normalized = ((degrees % 360) + 360) % 360;
        if (normalized != rotatedDegrees) {
            rotatedDegrees = normalized;
            resetCropWindow();
        }
    }

    /** The crop window in the pixels of the rotated image. */
    public Rect getCropRect() {
        if (bitmap == null || imageRect.isEmpty()) {
            return null;
        }
        RectF rotated = rotatedBounds();
        float scale = imageRect.width() / rotated.width();
        int left = Math.round((cropWindow.left - imageRect.left) / scale);
        int top = Math.round((cropWindow.top - imageRect.top) / scale);
        int right = Math.round((cropWindow.right - imageRect.left) / scale);
        int bottom = Math.round((cropWindow.bottom - imageRect.top) / scale);
        Rect rect = new Rect(Math.max(0, left), Math.max(0, top),
                Math.min((int) rotated.width(), right), Math.min((int) rotated.height(), bottom));
        return rect.isEmpty() ? null : rect;
    }

    /** The image rotated and cut to the crop window, or null when no image is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotatedDegrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Rect rect = getCropRect();
        if (rect == null) {
            return rotated;
        }
        rect.right = Math.min(rect.right, rotated.getWidth());
        rect.bottom = Math.min(rect.bottom, rotated.getHeight());
        return Bitmap.createBitmap(rotated, rect.left, rect.top, rect.width(), rect.height());
    }

    /** Crops and writes the result as JPEG to saveUri on a worker thread, then tells the crop listener. */
    public void saveCroppedImageAsync(final Uri saveUri) {
        final Bitmap cropped;
        Exception cropError = null;
        Bitmap result = null;
        try {
            result = getCroppedImage();
            if (result == null) {
                cropError = new IllegalStateException("No image to crop");
            }
        } catch (Exception e) {
            cropError = e;
        }
        cropped = result;
        final Exception firstError = cropError;
        new Thread(() -> {
            Exception error = firstError;
            if (error == null) {
                try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                    if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        error = new java.io.IOException("Cannot write " + saveUri);
                    }
                } catch (Exception e) {
                    error = e;
                }
            }
            final CropResult cropResult = new CropResult(cropped, error == null ? saveUri : null, error);
            post(() -> {
                if (cropListener != null) {
                    cropListener.onCropImageComplete(this, cropResult);
                }
            });
        }).start();
    }

    private RectF rotatedBounds() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postRotate(rotatedDegrees);
        matrix.mapRect(bounds);
        bounds.offsetTo(0, 0);
        return bounds;
    }

    private void resetCropWindow() {
        layoutImage();
        cropWindow.set(imageRect);
        invalidate();
    }

    private void layoutImage() {
        displayMatrix.reset();
        imageRect.setEmpty();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            return;
        }
        RectF rotated = rotatedBounds();
        float scale = Math.min(w / rotated.width(), h / rotated.height());
        if (!autoZoomEnabled) {
            scale = Math.min(scale, 1f);
        }
        float dw = rotated.width() * scale, dh = rotated.height() * scale;
        float left = getPaddingLeft() + (w - dw) / 2f, top = getPaddingTop() + (h - dh) / 2f;
        imageRect.set(left, top, left + dw, top + dh);
        displayMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        displayMatrix.postRotate(rotatedDegrees);
        displayMatrix.postScale(scale, scale);
        displayMatrix.postTranslate(imageRect.centerX(), imageRect.centerY());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && !imageRect.isEmpty()) {
            canvas.drawBitmap(bitmap, displayMatrix, bitmapPaint);
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropWindow.top, shadePaint);
            canvas.drawRect(imageRect.left, cropWindow.bottom, imageRect.right, imageRect.bottom, shadePaint);
            canvas.drawRect(imageRect.left, cropWindow.top, cropWindow.left, cropWindow.bottom, shadePaint);
            canvas.drawRect(cropWindow.right, cropWindow.top, imageRect.right, cropWindow.bottom, shadePaint);
            canvas.drawRect(cropWindow, borderPaint);
        } else if (loading && showProgressBar) {
            float r = Math.min(getWidth(), getHeight()) / 10f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, borderPaint);
        }
    }

    // Drag mode: 1 moves the window; the flags 2, 4, 8 and 16 move its left, top, right and bottom edges.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float slop = 24 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = 0;
                if (Math.abs(x - cropWindow.left) < slop) dragMode |= 2;
                if (Math.abs(y - cropWindow.top) < slop) dragMode |= 4;
                if (Math.abs(x - cropWindow.right) < slop) dragMode |= 8;
                if (Math.abs(y - cropWindow.bottom) < slop) dragMode |= 16;
                if (dragMode == 0 && cropWindow.contains(x, y)) dragMode = 1;
                lastX = x;
                lastY = y;
                if (dragMode != 0 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                float min = slop * 2;
                if (dragMode == 1) {
                    dx = Math.max(imageRect.left - cropWindow.left, Math.min(imageRect.right - cropWindow.right, dx));
                    dy = Math.max(imageRect.top - cropWindow.top, Math.min(imageRect.bottom - cropWindow.bottom, dy));
                    cropWindow.offset(dx, dy);
                } else {
                    if ((dragMode & 2) != 0) cropWindow.left = Math.max(imageRect.left, Math.min(cropWindow.right - min, cropWindow.left + dx));
                    if ((dragMode & 4) != 0) cropWindow.top = Math.max(imageRect.top, Math.min(cropWindow.bottom - min, cropWindow.top + dy));
                    if ((dragMode & 8) != 0) cropWindow.right = Math.min(imageRect.right, Math.max(cropWindow.left + min, cropWindow.right + dx));
                    if ((dragMode & 16) != 0) cropWindow.bottom = Math.min(imageRect.bottom, Math.max(cropWindow.top + min, cropWindow.bottom + dy));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                return true;
        }
        return false;
    }
}
