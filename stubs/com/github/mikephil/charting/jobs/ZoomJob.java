// Stand-in for MPAndroidChart's ZoomJob (com.github.PhilJay:MPAndroidChart), not served here: zooms a chart and scrolls it to a value.
package com.github.mikephil.charting.jobs;

import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ZoomJob extends ViewPortJob {
    private static ObjectPool<ZoomJob> pool = ObjectPool.create(2, new ZoomJob(null, 0f, 0f, 0f, 0f, null, null, null));

    protected float scaleX;
    protected float scaleY;
    protected YAxis.AxisDependency axisDependency;

    public ZoomJob(ViewPortHandler viewPortHandler, float scaleX, float scaleY, float xValue, float yValue, Transformer trans, YAxis.AxisDependency axis, View v) {
        super(viewPortHandler, xValue, yValue, trans, v);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.axisDependency = axis;
    }

    public static ZoomJob getInstance(ViewPortHandler viewPortHandler, float scaleX, float scaleY, float xValue, float yValue, Transformer trans, YAxis.AxisDependency axis, View v) {
        ZoomJob job = pool.get();
        job.mViewPortHandler = viewPortHandler;
        job.scaleX = scaleX;
        job.scaleY = scaleY;
        job.xValue = xValue;
        job.yValue = yValue;
        job.mTrans = trans;
        job.axisDependency = axis;
        job.view = v;
        return job;
    }

    public static void recycleInstance(ZoomJob instance) {
        instance.view = null;
        pool.recycle(instance);
    }

    /** Zooms to the scales, then puts the value at the left (and top) edge of the content. */
    @Override
    public void run() {
        Matrix save = new Matrix();
        // This stub sets the scales outright, unlike MPAndroidChart's ZoomJob, which zooms the
        // current matrix by these factors and shifts the value by half the visible axis range.
        // MPAndroidChart then recalculates the chart offsets and invalidates the view;
        // axisDependency is read there for that range but never here.
        save.setScale(scaleX, scaleY);
        mViewPortHandler.refresh(save, view, false);
        pts[0] = xValue;
        pts[1] = yValue;
        mTrans.pointValuesToPixel(pts);
        mViewPortHandler.centerViewPort(pts, view);
        recycleInstance(this);
    }

    @Override
    protected ObjectPool.Poolable instantiate() {
        return new ZoomJob(null, 0f, 0f, 0f, 0f, null, null, null);
    }
}
