// Stand-in for the Facebook SDK's ModelManager as the tree names it: the model tasks and the download of their rule files.
package app.sync;

import java.io.File;

import app.download.FileDownloader;

public final class ModelRegistry {
    private ModelRegistry() {
    }

    /** One model use case: its name, version and the URL of its rule file; rule and model once loaded. */
    public static final class ModelTask {
        public final String name;
        public final int version;
        public final String ruleUrl;
        public File ruleFile;
        public Model model;

        public ModelTask(String name, int version, String ruleUrl) {
            this.name = name;
            this.version = version;
            this.ruleUrl = ruleUrl;
        }

        public static final class Loader {
            private Loader() {
            }

            /** Downloads the URL to the named file in the temporary folder; a missing URL loads nothing. */
            public static void load(String url, String fileName, FileDownloader.Callback callback) {
                if (url == null || url.isEmpty()) return;
                // Files go under the JVM's temporary folder, while the Facebook SDK keeps them in
                // a facebook_ml folder of the app's files directory.
                File dir = new File(System.getProperty("java.io.tmpdir"), "facebook_ml");
                if (!dir.exists() && !dir.mkdirs()) return;
                FileDownloader.download(url, new File(dir, fileName), callback);
            }
        }
    }
}
