// Stand-in for the Facebook SDK's on-device model tensor (MTensor) as the tree names it: a shape and its float data.
package app.sync;

public final class Tensor {
    public final int[] shape;
    public final float[] data;

    public Tensor(int[] shape) {
        this.shape = shape;
        int count = 1;
        for (int dimension : shape) count *= dimension;
        this.data = new float[count];
    }
}
