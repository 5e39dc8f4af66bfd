// Stand-in for Firebase Storage's FirebaseStorage: files kept under the app's files folder, served over HTTP on
// localhost at a free port (as Storage's local emulator serves them), where their download URLs point.
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Context context;
    final File root;
    private HttpServer server;

    private FirebaseStorage(Context context) {
        this.context = context;
        this.root = new File(context.getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** The port of the server of the stored files (by their paths), started at first use. */
    synchronized int port() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
                server.createContext("/", exchange -> {
                    File file = new File(root, exchange.getRequestURI().getPath());
                    exchange.sendResponseHeaders(file.isFile() ? 200 : 404, file.isFile() ? file.length() : -1);
                    if (file.isFile()) {
                        Files.copy(file.toPath(), exchange.getResponseBody());
                    }
                    exchange.close();
                });
                // Started from a daemon thread, so that the server's thread is a daemon too and lets the program end.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return server.getAddress().getPort();
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /**
     * Accepts an empty location (giving the root) or a full URL without complaint, while the
     * library rejects both with IllegalArgumentException.
     */
    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
