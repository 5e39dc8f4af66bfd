// Stand-in for com.google.firebase.FirebaseOptions (Firebase common): the identifiers an app is set up with.
package com.google.firebase;

public final class FirebaseOptions {

    private final String applicationId;
    private final String apiKey;
    private final String projectId;
    private final String storageBucket;

    FirebaseOptions(String applicationId, String apiKey, String projectId, String storageBucket) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.storageBucket = storageBucket;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getStorageBucket() {
        return storageBucket;
    }

    public static final class Builder {
        private String applicationId = "";
        private String apiKey;
        private String projectId;
        private String storageBucket;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setStorageBucket(String storageBucket) {
            this.storageBucket = storageBucket;
            return this;
        }

        /**
         * Builds with no checks and defaults the application id to an empty string, unlike
         * Firebase, which throws when the application id is empty.
         */
        public FirebaseOptions build() {
            return new FirebaseOptions(applicationId, apiKey, projectId, storageBucket);
        }
    }
}
