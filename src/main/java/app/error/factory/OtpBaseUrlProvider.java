package app.error.factory;

import javax.inject.Provider;

/**
 * Base URL of the OTP service. It ends in "/", as Retrofit requires.
 */
public final class OtpBaseUrlProvider implements Provider {
    public final ErrorFactory module;

    public OtpBaseUrlProvider(ErrorFactory module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return app.constants.BackendSetting.resolve("https://otp.example/");
    }
}
