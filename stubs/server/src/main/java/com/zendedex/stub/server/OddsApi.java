package com.zendedex.stub.server;

/**
 * The odds and index screens of the Discover entry grid (爆冷, 同赔, 赔率助手, 赔率异常, 历史记录,
 * 指数). Their routes are added here.
 */
final class OddsApi {

    private OddsApi() {
    }

    static void register(Router r) {
    }
}
