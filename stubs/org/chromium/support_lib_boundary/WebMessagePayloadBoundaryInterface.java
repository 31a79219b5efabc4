// Stand-in for the WebView support-library boundary interface of a message payload (type 0 text, 1 bytes).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
