/* Stand-in for the anti-addiction sign-in SDK, written from this project's calls; not the vendor's code. */
package com.tapsdk.antiaddiction.config;

/** The stand-in limits no player, so the choices are not kept. */
public class AntiAddictionFunctionConfig {
    public static class Builder {
        public Builder enablePaymentLimit(boolean enable) {
            return this;
        }

        public Builder enableOnLineTimeLimit(boolean enable) {
            return this;
        }

        public Builder showSwitchAccount(boolean show) {
            return this;
        }

        public AntiAddictionFunctionConfig build() {
            return new AntiAddictionFunctionConfig();
        }
    }
}
