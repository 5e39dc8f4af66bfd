// Stand-in for Firebase Functions' HttpsCallOptions: the options of a server function call (none are set in this build).
package com.google.firebase.functions;

public class HttpsCallOptions {
}
