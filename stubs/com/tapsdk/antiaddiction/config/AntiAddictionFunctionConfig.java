// Stand-in for the TapTap SDK's anti-addiction settings.
package com.tapsdk.antiaddiction.config;

public class AntiAddictionFunctionConfig {
    public boolean paymentLimit, onLineTimeLimit, switchAccount;

    public static class Builder {
        private final AntiAddictionFunctionConfig config = new AntiAddictionFunctionConfig();

        public Builder enablePaymentLimit(boolean on) { config.paymentLimit = on; return this; }

        public Builder enableOnLineTimeLimit(boolean on) { config.onLineTimeLimit = on; return this; }

        public Builder showSwitchAccount(boolean on) { config.switchAccount = on; return this; }

        public AntiAddictionFunctionConfig build() { return config; }
    }
}
