/*
 * Holds one single-thread executor, created at construction; tasks given to it run one at a time,
 * in the order submitted.
 */
package app.velnetix;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import drive.DriveClient;

public class BackgroundExecutorHolder {
    public final Executor executor;

    public BackgroundExecutorHolder(DriveClient driveClient) {
        this.executor = Executors.newSingleThreadExecutor();
    }
}
