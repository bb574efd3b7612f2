/*
 * Stand-in for the billing SDK's answer, which no package registry serves here. Type 100 says the
 * SDK is ready, type 101 that a payment went through.
 */
package com.ninegame.payment.sdk;

public class Response {
    private final int type;
    private final String data;
    private final int status;
    private String message;

    public Response(int type, String data, int status) {
        this.type = type;
        this.data = data;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
