/*
 * Stand-in for the analytics SDK's FlurryAgent, which no package registry serves here. It takes
 * the settings and sends nothing.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static class Builder {
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        /**
         * The real Flurry SDK starts its agent with the context and API key here; this stub
         * ignores both and starts nothing.
         */
        public void build(Context context, String apiKey) {
        }
    }
}
