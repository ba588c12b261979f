package app.constants;

import java.net.URI;

/**
 * The one setting that points every backend the app talks to at another server. When the system
 * property "valmelin.backend" holds a base URL such as http://127.0.0.1:8080, each backend URL keeps
 * its path and takes that server's scheme, host and port (ws or wss for sockets). Unset, every URL
 * stays as written.
 */
public final class BackendSetting {
    public static final String PROPERTY = "valmelin.backend";

    private BackendSetting() {
    }

    public static String resolve(String url) {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        URI target = URI.create(backend);
        URI original = URI.create(url);
        String scheme = target.getScheme();
        if (original.getScheme().startsWith("ws")) {
            scheme = "https".equals(scheme) ? "wss" : "ws";
        }
        String path = original.getRawPath() == null ? "" : original.getRawPath();
        String query = original.getRawQuery() == null ? "" : "?" + original.getRawQuery();
        String fragment = original.getRawFragment() == null ? "" : "#" + original.getRawFragment();
        return scheme + "://" + target.getRawAuthority() + path + query + fragment;
    }
}
