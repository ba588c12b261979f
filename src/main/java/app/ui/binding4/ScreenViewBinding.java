package app.ui.binding4;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.indicator.AlohaProgressBar;
import com.obvaria.asphalt.aloha.navbar.AlohaNavBar;

/**
 * errorView is a nested ErrorViewBinding rather than a plain view. getRoot returns the outer
 * ConstraintLayout.
 */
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

  @Override
  public View getRoot() {
    return rootView;
  }
}
