/*
 * Binds a web-view screen under a ConstraintLayout root: a nav bar, a progress bar, a WebView and
 * a nested error view. inflate builds the layout with no parent and binds it. bind resolves
 * error_view first and hands its children to ErrorViewBinding.bind, then checks the remaining
 * three ids. A missing child inside the error view throws from the nested bind, naming that child,
 * before the nav bar is looked up.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.indicator.AlohaProgressBar;
import com.obvaria.asphalt.aloha.navbar.AlohaNavBar;
import com.valmelin.android.R;

public final class ScreenViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ErrorViewBinding errorView;

  public final AlohaNavBar navBar;

  public final AlohaProgressBar progressBar;

  public final WebView webView;

  public ScreenViewBinding(ConstraintLayout rootView,
      ErrorViewBinding errorView, AlohaNavBar navBar,
      AlohaProgressBar progressBar, WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.navBar = navBar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * Inflates activity_web_view, the WebViewActivity screen.
   */
  public static ScreenViewBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container; the caller
    // attaches it afterwards.
    return bind(inflater.inflate(R.layout.activity_web_view, null, false));
  }

  /**
   * Looks up the four children in order; a missing one ends the search and its resource name goes
   * into the exception.
   */
  public static ScreenViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.error_view;
      View errorViewRoot = rootView.findViewById(id);
      if (errorViewRoot == null) {
        break missingId;
      }
      // The nested binding is created before the remaining checks, so a failure there ends this
      // method with the nested binding's own message.
      ErrorViewBinding errorView = ErrorViewBinding.bind(errorViewRoot);

      id = R.id.nav_bar;
      AlohaNavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AlohaProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ScreenViewBinding((ConstraintLayout) rootView, errorView, navBar, progressBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
