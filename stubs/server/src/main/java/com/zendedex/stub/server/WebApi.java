package com.zendedex.stub.server;

/**
 * What the app's H5 pages and their native bridge call on the server. Their routes are added
 * here.
 */
final class WebApi {

    private WebApi() {
    }

    static void register(Router r) {
    }
}
