package com.torvoro.android.ui.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torvoro.android.R;

/**
 * Navigation actions of LoginCodeFragment.
 */
public final class LoginCodeFragmentDirections {
    private LoginCodeFragmentDirections() {
    }

    /**
     * Navigation to R.id.to_settings carrying a single flag.
     */
    public static final class ToSettings implements NavDirections {
        public final boolean isFirstTime;

        /**
         * Without an argument the flag is false.
         */
        public ToSettings() {
            this.isFirstTime = false;
        }

        public ToSettings(boolean isFirstTime) {
            this.isFirstTime = isFirstTime;
        }

        @Override public int getActionId() {
            return R.id.to_settings;
        }

        @SuppressWarnings("CheckResult")
        @Override public Bundle getArguments() {
            @SuppressWarnings("PMD") Bundle result = new Bundle();
            // The key "isFirstTime" must match the argument name the destination reads.
            result.putBoolean("isFirstTime", this.isFirstTime);
            return result;
        }

        @Override @SuppressWarnings("CheckResult")
        public boolean equals(Object object) {
            if (this == object) return true;
            // Equality and hash depend only on the flag, so two instances with the same flag are
            // interchangeable.
            if (object instanceof ToSettings) {
                @SuppressWarnings("PMD") ToSettings that = (ToSettings) object;
                return (this.isFirstTime == that.isFirstTime);
            }
            return false;
        }

        @Override @SuppressWarnings("CheckResult")
        public int hashCode() {
            return isFirstTime ? 1 : 0;
        }

        @Override @SuppressWarnings("CheckResult")
        public String toString() {
            // Example output: ToSettings(isFirstTime=true).
            return new StringBuilder("ToSettings(isFirstTime=").append(isFirstTime).append(")").toString();
        }
    }
}
