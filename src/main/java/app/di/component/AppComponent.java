/*
 * Assembles the application's object graph and injects Android entry points from it. The
 * constructor creates every provider in dependency order: the application context and preferences
 * first, then a base OkHttp client with five derived clients and the Retrofit instances for five
 * separate URL strings, then APIs, repositories, use cases and view model providers. The view
 * model providers end in one class-keyed map behind a single shared view model factory.
 * Activities, fragments and the Glide module are injected through DispatchingAndroidInjector maps
 * keyed by class, and the home, authentication and event list injectors extend the seven
 * component-level entries with their own fragment factories. Depending on the screen type, the
 * shared view model factory, the app-wide tracker, intent navigators over three key types and
 * Glide request managers are handed out.
 */
package app.di.component;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import androidx.lifecycle.ViewModel;

import agora.events.RtcEventDispatcher;
import agora.events.WatermarkConfig;
import agora.placeholder.AgoraPlaceholder;
import agora.placeholder.ShareCacheProvider;
import agora.placeholder.ShareDataSourceProvider;
import agora.placeholder.ShareServiceProvider;
import agora.stats.RemoteStatsRegistry;

import app.auth.common.ApiBaseUrlProvider;
import app.auth.common.AuthOkHttpClientProvider;
import app.auth.common.AuthResources;
import app.auth.di.common.AuthRetrofitProvider;
import app.auth.common.AuthStub;
import app.auth.common.AuthenticationCompanionProvider;
import app.auth.common.AuthenticatorProvider;
import app.auth.common.ClientCredentialsProvider;
import app.auth.common.GoIdBaseUrlProvider;
import app.auth.common.GoIdRetrofitProvider;
import app.auth.common.InterceptedOkHttpClientProvider;
import app.auth.common.OkHttpClientProvider;
import app.auth.common.OtpRetrofitProvider;
import app.auth.common.RefreshOkHttpClientProvider;
import app.auth.common.RepositoryProvider;
import app.auth.common.ServiceRetrofitProvider;
import app.auth.common.TokenInterceptorProvider;
import app.auth.common.TokenRefreshServiceProvider;
import auth.repository.AuthRepository;
import app.feature.factory.AuthHolder;
import app.feature.factory.ConfigStateFactory;
import app.feature.factory.LoginUseCase;
import app.feature.factory.LogoutUseCase;
import app.feature.factory.SessionStateFactory;
import app.feature.factory.ViewStateFactory;
import e.b.a.b.h.authenticator.NetworkAuthenticator;
import app.auth.refresh.ValmeLinUnauthorizedHandler;
import app.di.AuthViewModel;
import app.di.ServiceFactory;
import app.auth.api.RefreshTokenApi;

import app.beacon.Beacon;
import com.bumptech.glide.Glide;
import app.navigation.intent.IntentNavigator;
import app.navigation.key.IntentKey;
import app.navigation.key.IntentResolver;
import profile.repository.ProfileRepository;
import profile.usecase.ProfileUseCase;
import profile.api.ProfileApi;
import app.common.support.ConnectivityMonitorFactory;
import app.common.support.NetworkMonitor;
import app.common.support.PreferencesHolder;
import app.di.viewmodel.MapViewModelFactory;
import app.di.viewmodel.MapViewModelFactoryProvider;
import app.common.viewmodel.util.ConnectivityManagerProvider;
import viewmodel.util.NetworkRequestProvider;
import viewmodel.util.Placeholder;
import viewmodel.util.ProfileRepositoryProvider;
import viewmodel.util.ProfileServiceProvider;
import viewmodel.util.ProfileUseCaseProvider;
import work.factory.DelegatingWorkerFactory;

import app.network.DeviceHeaderInterceptor;

import app.di.provider.ApiOkHttpClientProvider;
import app.di.provider.ApplicationContextProvider;
import app.di.provider.BaseUrlStringProvider;
import app.di.provider.BeaconProvider;
import app.di.provider.DataStoreProvider;
import app.di.provider.PreferencesHolderProvider;
import app.di.provider.PreferencesModule;
import app.di.provider.RetrofitProvider;

import app.error.factory.ErrorCacheProvider;
import app.error.factory.ErrorFactory;
import app.error.factory.ErrorHandlerProvider;
import app.error.factory.ErrorLoggerProvider;
import app.error.factory.ErrorReporterProvider;
import app.error.factory.ErrorStateProvider;
import app.error.factory.OtpBaseUrlProvider;

import app.performer.api.EventQueryApi;
import app.performer.api.EventApi;
import app.performer.api.PayoutApi;
import app.performer.api.GradingApi;
import app.performer.api.EventReportApi;
import app.constants.BaseUrlProvider;
import app.constants.EditEventApiProvider;
import app.constants.EditEventRepositoryProvider;
import app.constants.EditEventServiceProvider;
import app.constants.EventApiProvider;
import app.home.di.module.EventDetailsModule;
import app.constants.EventRepositoryProvider;
import app.constants.EventUseCaseProvider;
import app.constants.HomeCompanionProvider;
import app.constants.PayoutApiProvider;
import app.constants.PayoutRepositoryProvider;
import app.constants.PayoutUseCaseProvider;
import app.constants.DalveLioApiProvider;
import app.constants.DalveLioRepositoryProvider;
import app.constants.DalveLioUseCaseProvider;
import app.constants.PostEventApiProvider;
import app.constants.PostEventRepositoryProvider;
import app.constants.PostEventUseCaseProvider;
import app.constants.Tags;
import app.domain.repository.CreateEditEventRepository;
import app.domain.repository.EventRepo;
import app.domain.repository.PayoutRepository;
import app.domain.repository.DalveLioRepository;
import app.domain.repository.PostEventRepository;
import app.domain.usecase.CreateEditEventUseCase;
import app.domain.usecase.GetEventDetailsUseCase;
import app.domain.usecase.PayoutUseCase;
import app.domain.usecase.DalveLioUseCase;
import app.domain.usecase.PostEventUseCase;
import app.datastore.HomeActivityViewModel;
import app.datastore.EventListPresenterFactory;
import app.createedit.CreateOrEditEventViewModel;
import app.createedit.PairFactory;
import app.di.tracking.EventDetailsViewModel;
import app.di.tracking.TrackingFactory;
import app.eventlist.ui.PastEventListFragment;
import app.eventlist.ui.UpcomingEventListFragment;
import app.di.pagecache.EventListViewModel;
import app.di.pagecache.PageCacheFactory;
import app.di.stats.HomeEventReportViewModel;
import app.di.stats.StatsFactory;
import app.di.dialog.HomeInstantPayoutViewModel;
import app.di.dialog.DialogFactory;
import app.di.feature.PelriTixViewModel;
import app.di.feature.FeatureFactory;
import app.di.settings.PostEventViewModel;
import app.di.settings.SettingsFactory;
import app.di.events.DalveLioViewModel;
import app.di.events.EventsFactory;
import app.factory.EventNotificationScheduler;
import app.factory.ContextFactory;
import app.factory.NotificationWorkerFactory;
import app.factory.StoreFactory;

import app.di.factory.ChannelFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.BackupApiServiceFactory;
import app.di.factory.EmptyMarker;
import app.di.factory.StreamingCompanionFactory;
import app.streaming.usecase.StreamingEventsFactory;
import app.di.factory.AuthorisedApiFactory;
import app.stream.rtc.StreamEvent;
import app.streaming.usecase.AgoraStreamingHandler;
import app.streaming.usecase.EventRepositoryFactory;
import app.streaming.usecase.StreamingChatUseCase;
import app.streaming.usecase.ChatRepositoryFactory;
import app.streaming.usecase.StreamingVanguardUseCase;
import app.streaming.usecase.StreamingRepository;
import app.streaming.ui.StreamingViewModel;
import app.di.providers.ScreenFactory;
import app.invite.lanritor.InviteLanriTorFragment;
import app.invite.lanritor.InviteLanriTorViewModel;
import app.invite.lanritor.ModelFactory;

import com.valmelin.android.ValmeLin;
import com.valmelin.android.auth.ui.AuthenticationActivity;
import com.valmelin.android.auth.ui.fragment.OnBoardingFragment;
import com.valmelin.android.auth.ui.fragment.RegisterFragment;
import com.valmelin.android.auth.ui.fragment.SignInFragment;
import com.valmelin.android.auth.ui.fragment.VerifyOTPFragment;
import com.valmelin.android.common.activity.WebViewActivity;
import com.valmelin.android.glidecommon.ValmeLinGlideModule;
import com.valmelin.android.home.notification.NotificationWorker;
import com.valmelin.android.home.presentation.HomeActivity;
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment;
import com.valmelin.android.home.presentation.details.fragment.EventDetailsFragment;
import com.valmelin.android.home.presentation.editprofile.EditProfileFragment;
import com.valmelin.android.home.presentation.editprofile.EditProfilePictureFragment;
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment;
import com.valmelin.android.home.presentation.myaccount.MyAccountFragment;
import com.valmelin.android.home.presentation.myaccount.eventreport.fragment.EventReportFragment;
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment;
import com.valmelin.android.home.presentation.myaccount.pelritix.fragment.PelriTixFragment;
import com.valmelin.android.home.presentation.myaccount.posteventdetail.fragment.PostEventDetailFragment;
import com.valmelin.android.home.presentation.dalvelio.details.DalveLioDetailsFragment;
import com.valmelin.android.home.presentation.dalvelio.info.DalveLioInfoFragment;
import com.valmelin.android.home.presentation.dalvelio.reports.DalveLioReportsFragment;
import com.valmelin.android.streaming.domain.events.ChatMessages;
import com.valmelin.android.streaming.domain.events.StreamingEvents;
import com.valmelin.android.streaming.ui.StreamingActivity;
import com.valmelin.android.ui.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;

import analytics.events.EventListener;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.Pair;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Application-wide Dagger component: wires the singleton providers and builds the
 * Android injectors for activities, fragments and the Glide module.
 */
public final class AppComponent implements ValmeLinComponent {
	/**
	 * App-wide EventListener, passed in as-is. Injectors assign it directly to each screen's
	 * tracker field, and it is also wrapped as appScopeProvider so HomeActivityViewModel can
	 * depend on it like any other binding.
	 */
	public final EventListener appScope;
	/**
	 * Kept as a field, and not only as a constructor argument, because StreamingActivityInjector
	 * builds its own StreamingCompanionFactory from it long after construction. The constructor
	 * also uses it for the two streaming channels and the streaming repository.
	 */
	public final EmptyMarker streamingEventsModule;
	/**
	 * This field and the six after it are the providers that every injector map in this class puts
	 * under the seven component-level keys. Each is built from the component itself and not from
	 * other providers, so they can be created first.
	 */
	public Provider<Object> authenticationActivityInjectorFactory;
	public Provider<Object> splashActivityInjectorFactory;
	public Provider<Object> homeActivityInjectorFactory;
	public Provider<Object> streamingActivityInjectorFactory;
	public Provider<Object> webViewActivityInjectorFactory;
	public Provider<Object> glideModuleInjectorFactory;
	/**
	 * Despite the name, this is the entry for InviteLanriTorFragment, which is a fragment. Because
	 * it is one of the seven component-level entries, every injector map built here can resolve
	 * that fragment.
	 */
	public Provider<Object> moduleInjectorFactory;
	/**
	 * Wraps the application instance so ApplicationContextProvider can take it as a Provider like
	 * any other dependency.
	 */
	public Provider<ValmeLin> valmeLinProvider;
	/**
	 * Scoped with DoubleCheck, so one Context is shared by the connectivity manager, network
	 * monitor, beacon, error handler, preferences holder, the client builders and the event
	 * notification scheduler.
	 */
	public Provider<Context> contextProvider;
	public Provider<ConnectivityManager> connectivityManagerProvider;
	public Provider<NetworkRequest> networkRequestProvider;
	/**
	 * Handed to ValmeLin as networkUtils. It is built from the context, the connectivity manager
	 * and the network request, so those three providers must be assigned before it.
	 */
	public Provider<NetworkMonitor> networkMonitorProvider;
	/**
	 * This and the other four Provider<String> fields each feed one consumer chain. This one is
	 * used only by BeaconProvider. The others are goIdBaseUrlProvider, apiBaseUrlProvider,
	 * otpBaseUrlProvider and apiUrlProvider.
	 */
	public Provider<String> baseUrlProvider;
	public Provider<Beacon> beaconProvider;
	/**
	 * The two Interceptor providers, this one and the next, are the only inputs that
	 * baseOkHttpClientProvider takes besides the error module.
	 */
	public Provider<Interceptor> errorLoggerProvider;
	public Provider<Interceptor> errorHandlerProvider;
	/**
	 * Root client that all five other OkHttpClient providers take as input. Each derived client is
	 * scoped separately, so five distinct client objects come from this one base.
	 */
	public Provider<OkHttpClient> baseOkHttpClientProvider;
	/**
	 * One scoped PreferencesHolder shared by the clients, the token handlers, the auth use cases,
	 * the data store, the worker factory, two view models and two activities.
	 */
	public Provider<PreferencesHolder> preferencesHolderProvider;
	/**
	 * Client without the authenticator. goIdRetrofitProvider uses it, so calls on the GoId base
	 * URL, token refresh among them, do not go through NetworkAuthenticator.
	 */
	public Provider<OkHttpClient> interceptedOkHttpClientProvider;
	public Provider<String> goIdBaseUrlProvider;
	/**
	 * Single Json instance. It feeds converterFactoryProvider and is also passed straight to the
	 * repositories, the streaming use cases, the worker factory and the notification scheduler.
	 */
	public Provider<Json> jsonProvider;
	/**
	 * Shared converter factory built from jsonProvider. All five Retrofit providers use it, so
	 * they all decode with the same Json settings.
	 */
	public Provider<Converter.Factory> converterFactoryProvider;
	public Provider<Retrofit> goIdRetrofitProvider;
	/**
	 * Built from goIdRetrofitProvider. Both the unauthorized handler and the authenticator depend
	 * on it, which is why it must exist before either of them.
	 */
	public Provider<RefreshTokenApi> refreshTokenApiProvider;
	public Provider<ValmeLinUnauthorizedHandler> valmeLinUnauthorizedHandlerProvider;
	/**
	 * Not wrapped in DoubleCheck, so the component caches no instance. ValmeLin reaches it through
	 * the DelegatingWorkerFactory map under NotificationWorker.
	 */
	public Provider<NotificationWorkerFactory> notificationWorkerFactoryProvider;
	/**
	 * Shared by three clients: authOkHttpClientProvider, refreshOkHttpClientProvider and
	 * apiOkHttpClientProvider. Its own inputs must not depend on any of them; see the constructor.
	 */
	public Provider<NetworkAuthenticator> authenticatorProvider;
	public Provider<OkHttpClient> authOkHttpClientProvider;
	public Provider<Retrofit> authRetrofitProvider;
	public Provider<OkHttpClient> okHttpClientProvider;
	public Provider<String> apiBaseUrlProvider;
	public Provider<Retrofit> serviceRetrofitProvider;
	public Provider<OkHttpClient> refreshOkHttpClientProvider;
	public Provider<String> otpBaseUrlProvider;
	public Provider<Retrofit> otpRetrofitProvider;
	public Provider<AuthRepository> authRepositoryProvider;
	/**
	 * Supplies an AuthHolder from ViewStateFactory over the auth repository. It is unscoped and is
	 * one of the four inputs to authViewModelProvider.
	 */
	public Provider<AuthHolder> loginUseCaseProvider;
	public Provider<Pair<String, String>> clientCredentialsProvider;
	/**
	 * Supplies a LoginUseCase from SessionStateFactory. It is unscoped and combines the auth
	 * repository, the preferences holder and the client credentials pair.
	 */
	public Provider<LoginUseCase> sessionUseCaseProvider;
	public Provider<LogoutUseCase> logoutUseCaseProvider;
	/**
	 * Supplies the DeviceHeaderInterceptor that apiOkHttpClientProvider adds. It is built from the
	 * preferences holder.
	 */
	public Provider<DeviceHeaderInterceptor> dataStoreProvider;
	public Provider<OkHttpClient> apiOkHttpClientProvider;
	public Provider<String> apiUrlProvider;
	/**
	 * The Retrofit that every feature API here is created from: profile, event query, payout,
	 * event report, event, grading, and the streaming repository.
	 */
	public Provider<Retrofit> retrofitProvider;
	public Provider<ProfileApi> profileApiProvider;
	public Provider<ProfileRepository> profileRepositoryProvider;
	public Provider<ProfileUseCase> profileUseCaseProvider;
	/**
	 * From here on, each view model provider is unscoped. The component keeps no instance of any
	 * of them, and they reach screens only through viewModelMapProvider.
	 */
	public Provider<AuthViewModel> authViewModelProvider;
	public Provider<EventQueryApi> eventApiProvider;
	public Provider<EventNotificationScheduler> eventNotificationSchedulerProvider;
	public Provider<EventRepo> eventRepositoryProvider;
	public Provider<GetEventDetailsUseCase> eventUseCaseProvider;
	public Provider<EventListViewModel> eventListViewModelProvider;
	public Provider<PayoutApi> payoutApiProvider;
	public Provider<PayoutRepository> payoutRepositoryProvider;
	public Provider<PayoutUseCase> payoutUseCaseProvider;
	public Provider<HomeInstantPayoutViewModel> homeInstantPayoutViewModelProvider;
	public Provider<PelriTixViewModel> pelriTixViewModelProvider;
	public Provider<HomeEventReportViewModel> homeEventReportViewModelProvider;
	public Provider<EventReportApi> postEventApiProvider;
	public Provider<PostEventRepository> postEventRepositoryProvider;
	public Provider<PostEventUseCase> postEventUseCaseProvider;
	public Provider<PostEventViewModel> postEventViewModelProvider;
	public Provider<EventDetailsViewModel> eventDetailsViewModelProvider;
	public Provider<EventApi> editEventApiProvider;
	public Provider<CreateEditEventRepository> editEventRepositoryProvider;
	public Provider<CreateEditEventUseCase> editEventUseCaseProvider;
	public Provider<CreateOrEditEventViewModel> createOrEditEventViewModelProvider;
	public Provider<GradingApi> dalveLioApiProvider;
	public Provider<DalveLioRepository> dalveLioRepositoryProvider;
	public Provider<DalveLioUseCase> dalveLioUseCaseProvider;
	public Provider<DalveLioViewModel> dalveLioViewModelProvider;
	/**
	 * Provider over the same appScope object held in the field above. It is only passed to
	 * EventListPresenterFactory.
	 */
	public Provider<EventListener> appScopeProvider;
	public Provider<HomeActivityViewModel> homeActivityViewModelProvider;
	public Provider<RtcEventDispatcher> rtcEventDispatcherProvider;
	public Provider<RemoteStatsRegistry> remoteStatsRegistryProvider;
	public Provider<WatermarkConfig> watermarkConfigProvider;
	/**
	 * Unscoped Channel<StreamEvent> source from the streaming module. It is consumed only by
	 * agoraStreamingHandlerProvider.
	 */
	public Provider<Channel<StreamEvent>> streamingActionChannelProvider;
	public Provider<AgoraStreamingHandler> agoraStreamingHandlerProvider;
	public Provider<StreamingRepository> streamingRepositoryProvider;
	/**
	 * Unscoped source of the MutableSharedFlow<StreamingEvents>, read only by the scoped streaming
	 * events use case provider.
	 */
	public Provider<MutableSharedFlow<StreamingEvents>> streamingEventsProvider;
	public Provider<StreamingVanguardUseCase> streamingEventsUseCaseProvider;
	public Provider<Channel<ChatMessages>> chatMessagesChannelProvider;
	public Provider<StreamingChatUseCase> streamingChatUseCaseProvider;
	public Provider<StreamingViewModel> streamingViewModelProvider;
	public Provider<InviteLanriTorViewModel> inviteLanriTorViewModelProvider;
	/**
	 * Class-to-provider map with twelve entries. Holding providers rather than instances lets the
	 * factory create each view model only when it is asked for.
	 */
	public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
	/**
	 * Scoped, so every activity and fragment injected here receives the same MapViewModelFactory
	 * object.
	 */
	public Provider<MapViewModelFactory> viewModelFactoryProvider;
	/**
	 * These three resolvers are the values of every IntentNavigator map built here, keyed by
	 * AuthenticationActivityKey, EmptyKey and StreamingActivityKey. StreamingActivity is the
	 * exception: it uses its own streaming resolver.
	 */
	public Provider<IntentResolver<IntentKey>> authenticationCompanionProvider;
	public Provider<IntentResolver<IntentKey>> homeCompanionProvider;
	public Provider<IntentResolver<IntentKey>> streamingCompanionProvider;

	/**
	 * Each parameter is read only inside this constructor, except appScope and
	 * streamingEventsModule, which are stored for later injection. Providers are assigned in
	 * dependency order, because each one receives its dependencies' current field values; a
	 * provider passed before it is assigned would be passed as null.
	 */
	public AppComponent(PreferencesModule preferencesModule, Placeholder userProfileProvider, ErrorFactory errorModule,
			AuthStub authApiProvider, Tags endpointProvider, AgoraPlaceholder agoraShareProvider,
			EmptyMarker streamingEventsModule, EventListener appScope, ValmeLin valmeLin) {
		this.appScope = appScope;
		this.streamingEventsModule = streamingEventsModule;
		// The seven injector-factory providers take only this component, so their place at the
		// very start breaks no ordering rule.
		this.authenticationActivityInjectorFactory = new InjectorProvider(this);
		this.splashActivityInjectorFactory = new SplashActivityInjectorProvider(this);
		this.homeActivityInjectorFactory = new HomeActivityInjectorProvider(this);
		this.streamingActivityInjectorFactory = new StreamingActivityInjectorProvider(this);
		this.webViewActivityInjectorFactory = new WebViewActivityInjectorProvider(this);
		this.glideModuleInjectorFactory = new GlideModuleInjectorProvider(this);
		this.moduleInjectorFactory = new ModuleInjectorProvider(this);
		this.valmeLinProvider = InstanceFactory.create(valmeLin);
		// First scoped binding. Almost every other chain depends on it, directly or through
		// preferencesHolderProvider.
		this.contextProvider = DoubleCheck.provider(new ApplicationContextProvider(preferencesModule, valmeLinProvider));
		this.connectivityManagerProvider = DoubleCheck.provider(new ConnectivityManagerProvider(userProfileProvider, contextProvider));
		this.networkRequestProvider = DoubleCheck.provider(new NetworkRequestProvider(userProfileProvider));
		this.networkMonitorProvider = DoubleCheck.provider(new ConnectivityMonitorFactory(contextProvider, connectivityManagerProvider, networkRequestProvider));
		this.baseUrlProvider = DoubleCheck.provider(new BaseUrlStringProvider(preferencesModule));
		this.beaconProvider = DoubleCheck.provider(new BeaconProvider(preferencesModule, contextProvider, baseUrlProvider));
		this.errorLoggerProvider = DoubleCheck.provider(new ErrorLoggerProvider(errorModule));
		this.errorHandlerProvider = DoubleCheck.provider(new ErrorHandlerProvider(errorModule, contextProvider));
		// Needs both interceptor providers above. The field type is OkHttpClient, and it becomes
		// the base for all five derived clients.
		this.baseOkHttpClientProvider = DoubleCheck.provider(new ErrorStateProvider(errorModule, errorLoggerProvider, errorHandlerProvider));
		this.preferencesHolderProvider = DoubleCheck.provider(new PreferencesHolderProvider(preferencesModule, contextProvider));
		// Built before the authenticator and without it. The GoId Retrofit and token refresh chain
		// that follows rests on this client.
		this.interceptedOkHttpClientProvider = DoubleCheck.provider(new InterceptedOkHttpClientProvider(authApiProvider, contextProvider, baseOkHttpClientProvider, preferencesHolderProvider));
		this.goIdBaseUrlProvider = DoubleCheck.provider(new GoIdBaseUrlProvider(authApiProvider));
		this.jsonProvider = DoubleCheck.provider(new ErrorReporterProvider(errorModule));
		this.converterFactoryProvider = DoubleCheck.provider(new ErrorCacheProvider(errorModule, jsonProvider));
		// The GoId Retrofit combines the unauthenticated client, the GoId URL string and the
		// shared converter factory.
		this.goIdRetrofitProvider = DoubleCheck.provider(new GoIdRetrofitProvider(authApiProvider, interceptedOkHttpClientProvider, goIdBaseUrlProvider, converterFactoryProvider));
		// The chain authenticator → refreshTokenApi → goIdRetrofit → interceptedOkHttpClient never
		// reaches authenticatorProvider. This keeps the graph acyclic. If goIdRetrofitProvider
		// used authOkHttpClientProvider, the authenticator would be needed before it exists, and
		// the constructor could not order these lines.
		this.refreshTokenApiProvider = DoubleCheck.provider(new TokenRefreshServiceProvider(authApiProvider, goIdRetrofitProvider));
		// Scoped handler built from the refresh API and preferences. ValmeLin receives it at
		// inject time.
		this.valmeLinUnauthorizedHandlerProvider = DoubleCheck.provider(new TokenInterceptorProvider(authApiProvider, refreshTokenApiProvider, preferencesHolderProvider));
		this.notificationWorkerFactoryProvider = new StoreFactory(jsonProvider, preferencesHolderProvider);
		// Depends on the refresh API, Json and preferences. All three are assigned above, so every
		// client built after this line can carry it.
		this.authenticatorProvider = DoubleCheck.provider(new AuthenticatorProvider(authApiProvider, refreshTokenApiProvider, jsonProvider, preferencesHolderProvider));
		this.authOkHttpClientProvider = DoubleCheck.provider(new AuthOkHttpClientProvider(authApiProvider, contextProvider, baseOkHttpClientProvider, preferencesHolderProvider, authenticatorProvider));
		// The auth Retrofit shares the GoId URL with goIdRetrofitProvider but uses the
		// authenticating client, so the same host is reached through two different clients.
		this.authRetrofitProvider = DoubleCheck.provider(new AuthRetrofitProvider(authApiProvider, authOkHttpClientProvider, goIdBaseUrlProvider, converterFactoryProvider));
		// This client, unlike the auth and refresh clients, gets no authenticator. It backs
		// serviceRetrofitProvider on the API base URL.
		this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(authApiProvider, contextProvider, baseOkHttpClientProvider, preferencesHolderProvider));
		this.apiBaseUrlProvider = DoubleCheck.provider(new ApiBaseUrlProvider(authApiProvider));
		this.serviceRetrofitProvider = DoubleCheck.provider(new ServiceRetrofitProvider(authApiProvider, okHttpClientProvider, apiBaseUrlProvider, converterFactoryProvider));
		this.refreshOkHttpClientProvider = DoubleCheck.provider(new RefreshOkHttpClientProvider(authApiProvider, contextProvider, baseOkHttpClientProvider, preferencesHolderProvider, authenticatorProvider));
		this.otpBaseUrlProvider = DoubleCheck.provider(new OtpBaseUrlProvider(errorModule));
		// The OTP Retrofit uses the refresh client, which carries the authenticator, together with
		// the OTP base URL from the error module.
		this.otpRetrofitProvider = DoubleCheck.provider(new OtpRetrofitProvider(authApiProvider, refreshOkHttpClientProvider, otpBaseUrlProvider, converterFactoryProvider));
		// The auth repository takes three Retrofits: auth (GoId URL with authenticator), service
		// (API URL without it) and OTP. All three must be assigned before this line.
		this.authRepositoryProvider = DoubleCheck.provider(new RepositoryProvider(authApiProvider, jsonProvider, authRetrofitProvider, serviceRetrofitProvider, otpRetrofitProvider));
		// These three auth providers are unscoped, so a new object may come from each get(). Only
		// clientCredentialsProvider, between them, is cached.
		this.loginUseCaseProvider = new ViewStateFactory(authRepositoryProvider);
		this.clientCredentialsProvider = DoubleCheck.provider(new ClientCredentialsProvider(authApiProvider));
		this.sessionUseCaseProvider = new SessionStateFactory(authRepositoryProvider, preferencesHolderProvider, clientCredentialsProvider);
		this.logoutUseCaseProvider = new ConfigStateFactory(authRepositoryProvider, preferencesHolderProvider, clientCredentialsProvider);
		this.dataStoreProvider = DoubleCheck.provider(new DataStoreProvider(preferencesModule, preferencesHolderProvider));
		// API client: base client plus the device header interceptor and the shared authenticator.
		// It is distinct from the auth-module clients even though it reuses the same authenticator
		// instance.
		this.apiOkHttpClientProvider = DoubleCheck.provider(new ApiOkHttpClientProvider(preferencesModule, baseOkHttpClientProvider, dataStoreProvider, authenticatorProvider));
		// URL for the feature Retrofit, from the endpoint module, not from the auth module.
		this.apiUrlProvider = DoubleCheck.provider(new BaseUrlProvider(endpointProvider));
		this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(preferencesModule, apiOkHttpClientProvider, apiUrlProvider, converterFactoryProvider));
		// The profile chain runs API → repository → use case, each scoped. The use case is shared
		// by the auth view model, the home activity view model and the streaming events use case.
		this.profileApiProvider = DoubleCheck.provider(new ProfileServiceProvider(userProfileProvider, retrofitProvider));
		this.profileRepositoryProvider = DoubleCheck.provider(new ProfileRepositoryProvider(userProfileProvider, jsonProvider, profileApiProvider));
		this.profileUseCaseProvider = DoubleCheck.provider(new ProfileUseCaseProvider(userProfileProvider, profileRepositoryProvider));
		// AuthViewModel combines the three auth use cases with the profile use case.
		this.authViewModelProvider = new ServiceFactory(loginUseCaseProvider, sessionUseCaseProvider, logoutUseCaseProvider, profileUseCaseProvider);
		this.eventApiProvider = DoubleCheck.provider(new EventApiProvider(endpointProvider, retrofitProvider));
		this.eventNotificationSchedulerProvider = new ContextFactory(contextProvider, jsonProvider);
		// Supplies the EventRepo, from the Json, the event API and the notification scheduler. The
		// next line wraps it in GetEventDetailsUseCase. Go by the field types here rather than the
		// provider class names.
		this.eventRepositoryProvider = DoubleCheck.provider(new EventUseCaseProvider(endpointProvider, jsonProvider, eventApiProvider, eventNotificationSchedulerProvider));
		// This one GetEventDetailsUseCase instance is shared by five view models: event list,
		// PelriTix, event report, post event and event details, plus create/edit.
		this.eventUseCaseProvider = DoubleCheck.provider(new EventRepositoryProvider(endpointProvider, eventRepositoryProvider));
		this.eventListViewModelProvider = new PageCacheFactory(eventUseCaseProvider);
		this.payoutApiProvider = DoubleCheck.provider(new PayoutApiProvider(endpointProvider, retrofitProvider));
		// Supplies the PayoutRepository. The next line supplies the PayoutUseCase that both the
		// instant payout and PelriTix view models take.
		this.payoutRepositoryProvider = DoubleCheck.provider(new PayoutUseCaseProvider(endpointProvider, jsonProvider, payoutApiProvider));
		this.payoutUseCaseProvider = DoubleCheck.provider(new PayoutRepositoryProvider(endpointProvider, payoutRepositoryProvider));
		this.homeInstantPayoutViewModelProvider = new DialogFactory(payoutUseCaseProvider);
		this.pelriTixViewModelProvider = new FeatureFactory(eventUseCaseProvider, payoutUseCaseProvider);
		this.homeEventReportViewModelProvider = new StatsFactory(eventUseCaseProvider);
		this.postEventApiProvider = DoubleCheck.provider(new PostEventApiProvider(endpointProvider, retrofitProvider));
		// Post event chain: this supplies the repository from the report API, and the next line
		// supplies the use case. That use case also feeds HomeActivityViewModel.
		this.postEventRepositoryProvider = DoubleCheck.provider(new PostEventUseCaseProvider(endpointProvider, postEventApiProvider));
		this.postEventUseCaseProvider = DoubleCheck.provider(new PostEventRepositoryProvider(endpointProvider, postEventRepositoryProvider));
		this.postEventViewModelProvider = new SettingsFactory(eventUseCaseProvider, postEventUseCaseProvider);
		this.eventDetailsViewModelProvider = new TrackingFactory(eventUseCaseProvider);
		this.editEventApiProvider = DoubleCheck.provider(new EditEventApiProvider(endpointProvider, retrofitProvider));
		// The edit event repository takes Json after the API, unlike the other repository
		// providers here, which take Json before the API.
		this.editEventRepositoryProvider = DoubleCheck.provider(new EditEventServiceProvider(endpointProvider, editEventApiProvider, jsonProvider));
		this.editEventUseCaseProvider = DoubleCheck.provider(new EditEventRepositoryProvider(endpointProvider, editEventRepositoryProvider));
		// Create/edit view model takes the edit use case and the shared event details use case.
		this.createOrEditEventViewModelProvider = new PairFactory(editEventUseCaseProvider, eventUseCaseProvider);
		this.dalveLioApiProvider = DoubleCheck.provider(new DalveLioApiProvider(endpointProvider, retrofitProvider));
		// Grading API → DalveLio repository → DalveLio use case, the same three-step pattern as
		// the other feature chains.
		this.dalveLioRepositoryProvider = DoubleCheck.provider(new DalveLioUseCaseProvider(endpointProvider, jsonProvider, dalveLioApiProvider));
		this.dalveLioUseCaseProvider = DoubleCheck.provider(new DalveLioRepositoryProvider(endpointProvider, dalveLioRepositoryProvider));
		this.dalveLioViewModelProvider = new EventsFactory(dalveLioUseCaseProvider);
		this.appScopeProvider = InstanceFactory.create(appScope);
		// HomeActivityViewModel combines the profile and post event use cases with preferences and
		// the app-wide tracker.
		this.homeActivityViewModelProvider = new EventListPresenterFactory(profileUseCaseProvider, postEventUseCaseProvider, preferencesHolderProvider, appScopeProvider);
		// These three scoped providers come from the Agora placeholder module, and all three feed
		// agoraStreamingHandlerProvider.
		this.rtcEventDispatcherProvider = DoubleCheck.provider(new ShareDataSourceProvider(agoraShareProvider));
		this.remoteStatsRegistryProvider = DoubleCheck.provider(new ShareServiceProvider(agoraShareProvider));
		this.watermarkConfigProvider = DoubleCheck.provider(new ShareCacheProvider(agoraShareProvider));
		this.streamingActionChannelProvider = new ApiServiceFactory(streamingEventsModule);
		// Unscoped: the component caches no AgoraStreamingHandler. Only StreamingViewModel
		// consumes it.
		this.agoraStreamingHandlerProvider = new EventRepositoryFactory(watermarkConfigProvider, remoteStatsRegistryProvider, rtcEventDispatcherProvider, streamingActionChannelProvider);
		// The streaming repository shares retrofitProvider with the feature APIs. It is unscoped,
		// and both streaming use cases take it.
		this.streamingRepositoryProvider = new AuthorisedApiFactory(streamingEventsModule, retrofitProvider);
		this.streamingEventsProvider = new ChannelFactory(streamingEventsModule);
		// streamingEventsUseCaseProvider is scoped. StreamingViewModel and InviteLanriTorViewModel,
		// wired below, therefore receive the same instance. streamingChatUseCaseProvider at 400 is
		// not scoped and gives no such sharing.
		this.streamingEventsUseCaseProvider = DoubleCheck.provider(new StreamingEventsFactory(streamingRepositoryProvider, streamingEventsProvider, profileUseCaseProvider, jsonProvider));
		// Chat channel from the streaming module. It is consumed only by
		// streamingChatUseCaseProvider.
		this.chatMessagesChannelProvider = new BackupApiServiceFactory(streamingEventsModule);
		this.streamingChatUseCaseProvider = new ChatRepositoryFactory(streamingRepositoryProvider, chatMessagesChannelProvider, jsonProvider);
		// StreamingViewModel takes four providers, all assigned above: handler, events use case,
		// chat use case and preferences.
		this.streamingViewModelProvider = new ScreenFactory(agoraStreamingHandlerProvider, streamingEventsUseCaseProvider, streamingChatUseCaseProvider, preferencesHolderProvider);
		this.inviteLanriTorViewModelProvider = new ModelFactory(streamingEventsUseCaseProvider);
		// view models served by the shared view model factory, keyed by class
		this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(12)
				.put(AuthViewModel.class, (Provider) authViewModelProvider)
				.put(EventListViewModel.class, (Provider) eventListViewModelProvider)
				.put(HomeInstantPayoutViewModel.class, (Provider) homeInstantPayoutViewModelProvider)
				.put(PelriTixViewModel.class, (Provider) pelriTixViewModelProvider)
				.put(HomeEventReportViewModel.class, (Provider) homeEventReportViewModelProvider)
				.put(PostEventViewModel.class, (Provider) postEventViewModelProvider)
				.put(EventDetailsViewModel.class, (Provider) eventDetailsViewModelProvider)
				.put(CreateOrEditEventViewModel.class, (Provider) createOrEditEventViewModelProvider)
				.put(DalveLioViewModel.class, (Provider) dalveLioViewModelProvider)
				.put(HomeActivityViewModel.class, (Provider) homeActivityViewModelProvider)
				.put(StreamingViewModel.class, (Provider) streamingViewModelProvider)
				.put(InviteLanriTorViewModel.class, (Provider) inviteLanriTorViewModelProvider)
				.build();
		// Scoped, so the view model map is fixed once this line runs. A view model provider
		// assigned after this point could not be included.
		this.viewModelFactoryProvider = DoubleCheck.provider(new MapViewModelFactoryProvider(viewModelMapProvider));
		// The three component-level intent resolvers are unscoped and built last, because no other
		// provider in the constructor takes them.
		this.authenticationCompanionProvider = new AuthenticationCompanionProvider(authApiProvider);
		this.homeCompanionProvider = new HomeCompanionProvider(endpointProvider);
		// Built from the same module as the resolver StreamingActivityInjector makes for itself,
		// but a separate provider object.
		this.streamingCompanionProvider = new StreamingCompanionFactory(streamingEventsModule);
	}

	/**
	 * Builds the component from its modules, the app-wide tracker and the application.
	 */
	public static Factory factory() {
		// Returns a new Factory each time. Factory holds no state.
		return new Factory();
	}

	/**
	 * Stateless builder whose only job is to call the component constructor.
	 */
	public static final class Factory {
		/**
		 * Passes all nine arguments through in the same order. Each call builds a separate graph,
		 * with its own scoped instances.
		 */
		public ValmeLinComponent create(PreferencesModule preferencesModule, Placeholder userProfileProvider,
				ErrorFactory errorModule, AuthStub authApiProvider, Tags endpointProvider, AgoraPlaceholder agoraShareProvider,
				EmptyMarker streamingEventsModule, EventListener appScope, ValmeLin valmeLin) {
			return new AppComponent(preferencesModule, userProfileProvider, errorModule, authApiProvider, endpointProvider,
					agoraShareProvider, streamingEventsModule, appScope, valmeLin);
		}
	}

	/**
	 * Gives the application its root injector map, network monitor, beacon, unauthorized handler
	 * and worker factory. The three get() calls on scoped providers create those singletons here
	 * on first use.
	 */
	@Override
	public void inject(ValmeLin instance) {
		// Only a ValmeLin is accepted here; any other argument fails with ClassCastException
		// before a field is set.
		ValmeLin valmeLin = (ValmeLin) instance;
		// The application receives the seven-entry map, so only the component-level types can be
		// dispatched from it.
		valmeLin.androidInjector = createActivityInjectorMap();
		valmeLin.networkUtils = networkMonitorProvider.get();
		valmeLin.beacon = beaconProvider.get();
		valmeLin.valmeLinUnauthorizedHandler = valmeLinUnauthorizedHandlerProvider.get();
		// The worker factory map has exactly one key. A worker class other than NotificationWorker
		// is not found in it.
		valmeLin.workInjectorFactory = new DelegatingWorkerFactory(
				(Map) Collections.singletonMap(NotificationWorker.class, notificationWorkerFactoryProvider));
	}

	/**
	 * Each call builds a new DispatchingAndroidInjector, but its values are the component's seven
	 * shared provider fields. Callers share the providers, not the map.
	 */
	public final DispatchingAndroidInjector<Object> createActivityInjectorMap() {
		// Expected size 7 matches the seven put calls. The second argument to newInstance, the
		// string-keyed map, is always empty here.
		Map injectorFactories = MapBuilder.newMapBuilder(7)
				.put(AuthenticationActivity.class, authenticationActivityInjectorFactory)
				.put(SplashActivity.class, splashActivityInjectorFactory)
				.put(HomeActivity.class, homeActivityInjectorFactory)
				.put(StreamingActivity.class, streamingActivityInjectorFactory)
				.put(WebViewActivity.class, webViewActivityInjectorFactory)
				.put(ValmeLinGlideModule.class, glideModuleInjectorFactory)
				.put(InviteLanriTorFragment.class, moduleInjectorFactory)
				.build();
		return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
	}

	/**
	 * Injects InviteLanriTorFragment. The constructor keeps nothing, and every value is read from
	 * the component at inject time.
	 */
	public final class ModuleInjector implements AndroidInjector {
		/**
		 * The argument is only used to pick this constructor. Field reads happen in inject.
		 */
		public ModuleInjector(InviteLanriTorFragment inviteLanriTorFragment) {
		}

		/**
		 * Casts first, so a wrong type fails before any field is set.
		 */
		@Override
		public void inject(Object instance) {
			InviteLanriTorFragment inviteLanriTorFragment = (InviteLanriTorFragment) instance;
			// The child injector holds only the seven component-level entries. A fragment nested
			// in InviteLanriTorFragment resolves only against those.
			inviteLanriTorFragment.childInjector = AppComponent.this.createActivityInjectorMap();
			// The fragment gets the tracker object itself, not a provider, so every screen shares
			// that one instance.
			inviteLanriTorFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			// Scoped get(), so this is the same factory object given to every activity and
			// fragment.
			inviteLanriTorFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
		}
	}

	/**
	 * Injector factory registered under InviteLanriTorFragment. Its constructor argument is not
	 * kept.
	 */
	public final class ModuleInjectorFactory implements AndroidInjector.Factory {
		public ModuleInjectorFactory(InjectorProvider injectorProvider) {
		}

		/**
		 * Casting null succeeds, so requireNonNull is what rejects a null fragment, with
		 * NullPointerException. A non-null object of another type fails earlier with
		 * ClassCastException.
		 */
		@Override
		public AndroidInjector create(Object instance) {
			InviteLanriTorFragment inviteLanriTorFragment = (InviteLanriTorFragment) instance;
			Objects.requireNonNull(inviteLanriTorFragment);
			return new ModuleInjector(inviteLanriTorFragment);
		}
	}

	/**
	 * Injector registered under ValmeLinGlideModule in every map. Its inject method only checks
	 * the argument's type.
	 */
	public final class GlideModuleInjector implements AndroidInjector {
		public GlideModuleInjector(ValmeLinGlideModule valmeLinGlideModule) {
		}

		@Override
		public void inject(Object instance) {
			// No fields are set. The cast still makes any argument that is not a
			// ValmeLinGlideModule fail.
			ValmeLinGlideModule valmeLinGlideModule = (ValmeLinGlideModule) instance;
		}
	}

	/**
	 * Creates a new GlideModuleInjector per call. Null is rejected by requireNonNull after the
	 * cast.
	 */
	public final class GlideModuleInjectorFactory implements AndroidInjector.Factory {
		public GlideModuleInjectorFactory(InjectorProvider injectorProvider) {
		}

		@Override
		public AndroidInjector create(Object instance) {
			ValmeLinGlideModule valmeLinGlideModule = (ValmeLinGlideModule) instance;
			Objects.requireNonNull(valmeLinGlideModule);
			return new GlideModuleInjector(valmeLinGlideModule);
		}
	}

	/**
	 * Injects WebViewActivity with the seven-entry map and the shared preferences holder. It sets
	 * no view model factory or navigator.
	 */
	public final class WebViewActivityInjector implements AndroidInjector {
		public WebViewActivityInjector(WebViewActivity webViewActivity) {
		}

		@Override
		public void inject(Object instance) {
			WebViewActivity webViewActivity = (WebViewActivity) instance;
			// With only component-level entries, fragments inside this activity can be dispatched
			// only if their class is one of the seven keys.
			webViewActivity.activityInjector = AppComponent.this.createActivityInjectorMap();
			webViewActivity.preferencesHolder = AppComponent.this.preferencesHolderProvider.get();
		}
	}

	/**
	 * Builds one WebViewActivityInjector per activity instance passed to create.
	 */
	public final class WebViewActivityInjectorFactory implements AndroidInjector.Factory {
		public WebViewActivityInjectorFactory(InjectorProvider injectorProvider) {
		}

		@Override
		public AndroidInjector create(Object instance) {
			WebViewActivity webViewActivity = (WebViewActivity) instance;
			Objects.requireNonNull(webViewActivity);
			return new WebViewActivityInjector(webViewActivity);
		}
	}

	/**
	 * Unlike the other injectors, it builds its own streaming resolver in the constructor, so each
	 * StreamingActivity gets a StreamingActivityKey resolver separate from the component-level
	 * one.
	 */
	public final class StreamingActivityInjector implements AndroidInjector {
		/**
		 * The per-injector resolver put under StreamingActivityKey below. The other two keys use
		 * component-level providers.
		 */
		public Provider<IntentResolver<IntentKey>> streamingCompanionProvider;

		/**
		 * Reads the stored streamingEventsModule, which the component kept for this purpose.
		 */
		public StreamingActivityInjector(StreamingActivity streamingActivity, InjectorProvider injectorProvider) {
			EmptyMarker streamingEventsModule = AppComponent.this.streamingEventsModule;
			streamingCompanionProvider = new StreamingCompanionFactory(streamingEventsModule);
		}

		@Override
		public void inject(Object instance) {
			StreamingActivity streamingActivity = (StreamingActivity) instance;
			streamingActivity.activityInjector = AppComponent.this.createActivityInjectorMap();
			// The map holds StreamingViewModel among the twelve entries, so this activity can get
			// it from the shared factory.
			streamingActivity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
			// Expected size 3 matches the three keys. This navigator map is rebuilt on every
			// inject.
			Map intentResolvers = MapBuilder.newMapBuilder(3)
					.put(IntentKey.AuthenticationActivityKey.class, AppComponent.this.authenticationCompanionProvider)
					.put(IntentKey.EmptyKey.class, AppComponent.this.homeCompanionProvider)
					.put(IntentKey.StreamingActivityKey.class, streamingCompanionProvider)
					.build();
			streamingActivity.intentNavigator = new IntentNavigator(intentResolvers);
			// This is the same beacon instance ValmeLin receives, since beaconProvider is scoped.
			streamingActivity.beacon = AppComponent.this.beaconProvider.get();
			streamingActivity.valmeLinEventsTracker = AppComponent.this.appScope;
		}
	}

	/**
	 * Creates a new StreamingActivityInjector, and so a new streaming resolver, each time a
	 * StreamingActivity is injected.
	 */
	public final class StreamingActivityInjectorFactory implements AndroidInjector.Factory {
		public StreamingActivityInjectorFactory(InjectorProvider injectorProvider) {
		}

		@Override
		public AndroidInjector create(Object instance) {
			StreamingActivity streamingActivity = (StreamingActivity) instance;
			Objects.requireNonNull(streamingActivity);
			return new StreamingActivityInjector(streamingActivity, null);
		}
	}

	/**
	 * Owns the thirteen home fragment providers. A new instance exists per HomeActivity, so
	 * fragments under one activity share that activity's providers and not another's.
	 */
	public final class HomeActivityInjector implements AndroidInjector {
		/**
		 * Field initializers run before the constructor body and capture this injector. The
		 * thirteen providers are ready before any map is built.
		 */
		public Provider<Object> eventListFragmentInjectorFactory = new EventListFragmentInjectorProvider(this);
		public Provider<Object> eventDetailsFragmentInjectorFactory = new EventDetailsFragmentInjectorProvider(this);
		public Provider<Object> createOrEditEventFragmentInjectorFactory = new CreateOrEditEventFragmentInjectorProvider(this);
		public Provider<Object> myAccountFragmentInjectorFactory = new MyAccountFragmentInjectorProvider(this);
		public Provider<Object> editProfileFragmentInjectorFactory = new EditProfileFragmentInjectorProvider(this);
		public Provider<Object> editProfilePictureFragmentInjectorFactory = new EditProfilePictureFragmentInjectorProvider(this);
		public Provider<Object> payoutDashboardFragmentInjectorFactory = new PayoutDashboardFragmentInjectorProvider(this);
		public Provider<Object> pelriTixFragmentInjectorFactory = new PelriTixFragmentInjectorProvider(this);
		public Provider<Object> eventReportFragmentInjectorFactory = new EventReportFragmentInjectorProvider(this);
		public Provider<Object> postEventDetailFragmentInjectorFactory = new PostEventDetailFragmentInjectorProvider(this);
		public Provider<Object> dalveLioReportsFragmentInjectorFactory = new DalveLioReportsFragmentInjectorProvider(this);
		public Provider<Object> dalveLioDetailsFragmentInjectorFactory = new DalveLioDetailsFragmentInjectorProvider(this);
		public Provider<Object> dalveLioInfoFragmentInjectorFactory = new DalveLioInfoFragmentInjectorProvider(this);

		/**
		 * Neither argument is kept; all state comes from the field initializers above.
		 */
		public HomeActivityInjector(HomeActivity homeActivity, InjectorProvider injectorProvider) {
		}

		/**
		 * The activity gets the twenty-entry fragment map, which lets its direct fragments be
		 * dispatched by class.
		 */
		@Override
		public void inject(Object instance) {
			HomeActivity homeActivity = (HomeActivity) instance;
			homeActivity.activityInjector = createFragmentInjectorMap();
			// Uses the component-level resolvers for all three keys, unlike StreamingActivity.
			homeActivity.intentNavigator = createIntentNavigator();
			homeActivity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
			homeActivity.valmeLinEventsTracker = AppComponent.this.appScope;
		}

		/**
		 * Returns a new DispatchingAndroidInjector per call. Every home fragment's childInjector
		 * is a separate map object, but each is backed by this injector's provider fields.
		 */
		public final DispatchingAndroidInjector<Object> createFragmentInjectorMap() {
			// 20 entries: the 7 component-level factories plus the 13 home fragment factories. The
			// component-level entries are repeated so that a fragment using this map as its child
			// injector can still resolve activity and InviteLanriTorFragment types.
			Map injectorFactories = MapBuilder.newMapBuilder(20)
					.put(AuthenticationActivity.class, AppComponent.this.authenticationActivityInjectorFactory)
					.put(SplashActivity.class, AppComponent.this.splashActivityInjectorFactory)
					.put(HomeActivity.class, AppComponent.this.homeActivityInjectorFactory)
					.put(StreamingActivity.class, AppComponent.this.streamingActivityInjectorFactory)
					.put(WebViewActivity.class, AppComponent.this.webViewActivityInjectorFactory)
					.put(ValmeLinGlideModule.class, AppComponent.this.glideModuleInjectorFactory)
					.put(InviteLanriTorFragment.class, AppComponent.this.moduleInjectorFactory)
					.put(EventListFragment.class, eventListFragmentInjectorFactory)
					.put(EventDetailsFragment.class, eventDetailsFragmentInjectorFactory)
					.put(CreateOrEditEventFragment.class, createOrEditEventFragmentInjectorFactory)
					.put(MyAccountFragment.class, myAccountFragmentInjectorFactory)
					.put(EditProfileFragment.class, editProfileFragmentInjectorFactory)
					.put(EditProfilePictureFragment.class, editProfilePictureFragmentInjectorFactory)
					.put(PayoutDashboardFragment.class, payoutDashboardFragmentInjectorFactory)
					.put(PelriTixFragment.class, pelriTixFragmentInjectorFactory)
					.put(EventReportFragment.class, eventReportFragmentInjectorFactory)
					.put(PostEventDetailFragment.class, postEventDetailFragmentInjectorFactory)
					.put(DalveLioReportsFragment.class, dalveLioReportsFragmentInjectorFactory)
					.put(DalveLioDetailsFragment.class, dalveLioDetailsFragmentInjectorFactory)
					.put(DalveLioInfoFragment.class, dalveLioInfoFragmentInjectorFactory)
					.build();
			// Same construction as createActivityInjectorMap but with twenty class keys. The
			// string-keyed map is empty.
			return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
		}

		/**
		 * Builds a new navigator over the three component-level resolvers on each call.
		 * CreateOrEditEvent, EventDetails and the two event list children store what it returns.
		 */
		public final IntentNavigator createIntentNavigator() {
			Map intentResolvers = MapBuilder.newMapBuilder(3)
					.put(IntentKey.AuthenticationActivityKey.class, AppComponent.this.authenticationCompanionProvider)
					.put(IntentKey.EmptyKey.class, AppComponent.this.homeCompanionProvider)
					.put(IntentKey.StreamingActivityKey.class, AppComponent.this.streamingCompanionProvider)
					.build();
			return new IntentNavigator(intentResolvers);
		}

		/**
		 * Injects DalveLioInfoFragment with the home fragment map as its child injector, the
		 * shared view model factory and the tracker.
		 */
		public final class DalveLioInfoFragmentInjector implements AndroidInjector {
			public DalveLioInfoFragmentInjector(DalveLioInfoFragment dalveLioInfoFragment) {
			}

			@Override
			public void inject(Object instance) {
				DalveLioInfoFragment dalveLioInfoFragment = (DalveLioInfoFragment) instance;
				// Nested fragments of this fragment can resolve any of the twenty home and
				// component-level classes, but not the past or upcoming event lists.
				dalveLioInfoFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				dalveLioInfoFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				dalveLioInfoFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Registered under DalveLioInfoFragment in the home map and in the event list map.
		 */
		public final class DalveLioInfoFragmentInjectorFactory implements AndroidInjector.Factory {
			public DalveLioInfoFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				DalveLioInfoFragment dalveLioInfoFragment = (DalveLioInfoFragment) instance;
				Objects.requireNonNull(dalveLioInfoFragment);
				return new DalveLioInfoFragmentInjector(dalveLioInfoFragment);
			}
		}

		/**
		 * Same injection as the info fragment: home child map, shared factory, tracker.
		 */
		public final class DalveLioDetailsFragmentInjector implements AndroidInjector {
			public DalveLioDetailsFragmentInjector(DalveLioDetailsFragment dalveLioDetailsFragment) {
			}

			@Override
			public void inject(Object instance) {
				DalveLioDetailsFragment dalveLioDetailsFragment = (DalveLioDetailsFragment) instance;
				dalveLioDetailsFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				dalveLioDetailsFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				dalveLioDetailsFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Creates a new DalveLioDetailsFragmentInjector per fragment instance, after rejecting
		 * null.
		 */
		public final class DalveLioDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
			public DalveLioDetailsFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				DalveLioDetailsFragment dalveLioDetailsFragment = (DalveLioDetailsFragment) instance;
				Objects.requireNonNull(dalveLioDetailsFragment);
				return new DalveLioDetailsFragmentInjector(dalveLioDetailsFragment);
			}
		}

		/**
		 * The reports fragment is injected like the other DalveLio screens. The factory it gets
		 * serves DalveLioViewModel through the shared map.
		 */
		public final class DalveLioReportsFragmentInjector implements AndroidInjector {
			public DalveLioReportsFragmentInjector(DalveLioReportsFragment dalveLioReportsFragment) {
			}

			@Override
			public void inject(Object instance) {
				DalveLioReportsFragment dalveLioReportsFragment = (DalveLioReportsFragment) instance;
				dalveLioReportsFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				dalveLioReportsFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				dalveLioReportsFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Factory for DalveLioReportsFragment. The injector it returns keeps no reference to the
		 * fragment.
		 */
		public final class DalveLioReportsFragmentInjectorFactory implements AndroidInjector.Factory {
			public DalveLioReportsFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				DalveLioReportsFragment dalveLioReportsFragment = (DalveLioReportsFragment) instance;
				Objects.requireNonNull(dalveLioReportsFragment);
				return new DalveLioReportsFragmentInjector(dalveLioReportsFragment);
			}
		}

		/**
		 * Injects PostEventDetailFragment. Its view model is reached through the shared factory,
		 * which serves PostEventViewModel.
		 */
		public final class PostEventDetailFragmentInjector implements AndroidInjector {
			public PostEventDetailFragmentInjector(PostEventDetailFragment postEventDetailFragment) {
			}

			@Override
			public void inject(Object instance) {
				PostEventDetailFragment postEventDetailFragment = (PostEventDetailFragment) instance;
				postEventDetailFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				postEventDetailFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				postEventDetailFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * One PostEventDetailFragmentInjector per create call. Null input ends in
		 * NullPointerException.
		 */
		public final class PostEventDetailFragmentInjectorFactory implements AndroidInjector.Factory {
			public PostEventDetailFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				PostEventDetailFragment postEventDetailFragment = (PostEventDetailFragment) instance;
				Objects.requireNonNull(postEventDetailFragment);
				return new PostEventDetailFragmentInjector(postEventDetailFragment);
			}
		}

		/**
		 * The event report screen receives the same three values as the other home fragments that
		 * do not take a navigator.
		 */
		public final class EventReportFragmentInjector implements AndroidInjector {
			public EventReportFragmentInjector(EventReportFragment eventReportFragment) {
			}

			@Override
			public void inject(Object instance) {
				EventReportFragment eventReportFragment = (EventReportFragment) instance;
				eventReportFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				eventReportFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				eventReportFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Registered under EventReportFragment. The injector it creates reads the factory and
		 * tracker from the component at inject time.
		 */
		public final class EventReportFragmentInjectorFactory implements AndroidInjector.Factory {
			public EventReportFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				EventReportFragment eventReportFragment = (EventReportFragment) instance;
				Objects.requireNonNull(eventReportFragment);
				return new EventReportFragmentInjector(eventReportFragment);
			}
		}

		/**
		 * Injects PelriTixFragment, whose view model combines the shared event and payout use
		 * cases.
		 */
		public final class PelriTixFragmentInjector implements AndroidInjector {
			public PelriTixFragmentInjector(PelriTixFragment pelriTixFragment) {
			}

			@Override
			public void inject(Object instance) {
				PelriTixFragment pelriTixFragment = (PelriTixFragment) instance;
				pelriTixFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				pelriTixFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				pelriTixFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Factory for PelriTixFragment, reached through the provider field
		 * pelriTixFragmentInjectorFactory.
		 */
		public final class PelriTixFragmentInjectorFactory implements AndroidInjector.Factory {
			public PelriTixFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				PelriTixFragment pelriTixFragment = (PelriTixFragment) instance;
				Objects.requireNonNull(pelriTixFragment);
				return new PelriTixFragmentInjector(pelriTixFragment);
			}
		}

		/**
		 * The payout dashboard gets the home child map, the shared factory and the tracker.
		 * HomeInstantPayoutViewModel is available through that factory.
		 */
		public final class PayoutDashboardFragmentInjector implements AndroidInjector {
			public PayoutDashboardFragmentInjector(PayoutDashboardFragment payoutDashboardFragment) {
			}

			@Override
			public void inject(Object instance) {
				PayoutDashboardFragment payoutDashboardFragment = (PayoutDashboardFragment) instance;
				payoutDashboardFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				payoutDashboardFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				payoutDashboardFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Creates a PayoutDashboardFragmentInjector per instance after the cast and null check.
		 */
		public final class PayoutDashboardFragmentInjectorFactory implements AndroidInjector.Factory {
			public PayoutDashboardFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				PayoutDashboardFragment payoutDashboardFragment = (PayoutDashboardFragment) instance;
				Objects.requireNonNull(payoutDashboardFragment);
				return new PayoutDashboardFragmentInjector(payoutDashboardFragment);
			}
		}

		/**
		 * The edit picture screen is injected like the other account screens, with no Glide
		 * manager of its own.
		 */
		public final class EditProfilePictureFragmentInjector implements AndroidInjector {
			public EditProfilePictureFragmentInjector(EditProfilePictureFragment editProfilePictureFragment) {
			}

			@Override
			public void inject(Object instance) {
				EditProfilePictureFragment editProfilePictureFragment = (EditProfilePictureFragment) instance;
				editProfilePictureFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				editProfilePictureFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				editProfilePictureFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Factory behind editProfilePictureFragmentInjectorFactory.
		 */
		public final class EditProfilePictureFragmentInjectorFactory implements AndroidInjector.Factory {
			public EditProfilePictureFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				EditProfilePictureFragment editProfilePictureFragment = (EditProfilePictureFragment) instance;
				Objects.requireNonNull(editProfilePictureFragment);
				return new EditProfilePictureFragmentInjector(editProfilePictureFragment);
			}
		}

		/**
		 * Injects EditProfileFragment with the home child map, the shared factory and the tracker.
		 */
		public final class EditProfileFragmentInjector implements AndroidInjector {
			public EditProfileFragmentInjector(EditProfileFragment editProfileFragment) {
			}

			@Override
			public void inject(Object instance) {
				EditProfileFragment editProfileFragment = (EditProfileFragment) instance;
				editProfileFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				editProfileFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				editProfileFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Returns a new EditProfileFragmentInjector for each non-null EditProfileFragment.
		 */
		public final class EditProfileFragmentInjectorFactory implements AndroidInjector.Factory {
			public EditProfileFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				EditProfileFragment editProfileFragment = (EditProfileFragment) instance;
				Objects.requireNonNull(editProfileFragment);
				return new EditProfileFragmentInjector(editProfileFragment);
			}
		}

		/**
		 * The my account screen receives the same set as the edit profile screens.
		 */
		public final class MyAccountFragmentInjector implements AndroidInjector {
			public MyAccountFragmentInjector(MyAccountFragment myAccountFragment) {
			}

			@Override
			public void inject(Object instance) {
				MyAccountFragment myAccountFragment = (MyAccountFragment) instance;
				myAccountFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				myAccountFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				myAccountFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Factory for MyAccountFragment, registered in both the home map and the event list map.
		 */
		public final class MyAccountFragmentInjectorFactory implements AndroidInjector.Factory {
			public MyAccountFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				MyAccountFragment myAccountFragment = (MyAccountFragment) instance;
				Objects.requireNonNull(myAccountFragment);
				return new MyAccountFragmentInjector(myAccountFragment);
			}
		}

		/**
		 * One of the home fragments that stores the navigator, so it can start screens through the
		 * three component-level resolvers.
		 */
		public final class CreateOrEditEventFragmentInjector implements AndroidInjector {
			public CreateOrEditEventFragmentInjector(CreateOrEditEventFragment createOrEditEventFragment) {
			}

			@Override
			public void inject(Object instance) {
				CreateOrEditEventFragment createOrEditEventFragment = (CreateOrEditEventFragment) instance;
				createOrEditEventFragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				createOrEditEventFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				createOrEditEventFragment.intentNavigator = HomeActivityInjector.this.createIntentNavigator();
				createOrEditEventFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Builds a CreateOrEditEventFragmentInjector per fragment. The constructor argument is not
		 * kept.
		 */
		public final class CreateOrEditEventFragmentInjectorFactory implements AndroidInjector.Factory {
			public CreateOrEditEventFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				CreateOrEditEventFragment createOrEditEventFragment = (CreateOrEditEventFragment) instance;
				Objects.requireNonNull(createOrEditEventFragment);
				return new CreateOrEditEventFragmentInjector(createOrEditEventFragment);
			}
		}

		/**
		 * Keeps the fragment passed to the factory, so Glide is bound to that stored fragment and
		 * not to the inject argument.
		 */
		public final class EventDetailsFragmentInjector implements AndroidInjector {
			public final EventDetailsModule eventDetailsModule;
			public final EventDetailsFragment eventDetailsFragment;

			public EventDetailsFragmentInjector(EventDetailsModule eventDetailsModule, EventDetailsFragment eventDetailsFragment, InjectorProvider injectorProvider) {
				this.eventDetailsModule = eventDetailsModule;
				this.eventDetailsFragment = eventDetailsFragment;
			}

			@Override
			public void inject(Object instance) {
				// Both the stored fragment and this cast refer to what the factory received, as
				// long as inject is called with the same object.
				EventDetailsFragment fragment = (EventDetailsFragment) instance;
				fragment.childInjector = HomeActivityInjector.this.createFragmentInjectorMap();
				fragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				EventDetailsModule module = eventDetailsModule;
				Objects.requireNonNull(module);
				// Glide.with(fragment) ties the request manager to that fragment's lifecycle.
				fragment.glideRequestManager = Glide.with(eventDetailsFragment);
				fragment.navigator = HomeActivityInjector.this.createIntentNavigator();
				fragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Each create call builds a fresh EventDetailsModule along with the injector.
		 */
		public final class EventDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
			public EventDetailsFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) instance;
				Objects.requireNonNull(eventDetailsFragment);
				return new EventDetailsFragmentInjector(new EventDetailsModule(), eventDetailsFragment, null);
			}
		}

		/**
		 * Extends the home map with the two event list child fragments. Each EventListFragment
		 * gets its own pair of child providers, bound to this injector and its stored parent
		 * fragment.
		 */
		public final class EventListFragmentInjector implements AndroidInjector {
			public final EventListFragment eventListFragment;
			public Provider<Object> pastEventListFragmentInjectorFactory;
			public Provider<Object> upcomingEventListFragmentInjectorFactory;

			public EventListFragmentInjector(EventListFragment eventListFragment, InjectorProvider injectorProvider) {
				this.eventListFragment = eventListFragment;
				// Providers are created in the constructor, after eventListFragment is set,
				// because the child injectors read that field.
				pastEventListFragmentInjectorFactory = new PastEventListFragmentInjectorProvider(this);
				upcomingEventListFragmentInjectorFactory = new UpcomingEventListFragmentInjectorProvider(this);
			}

			@Override
			public void inject(Object instance) {
				EventListFragment fragment = (EventListFragment) instance;
				// The fragment gets the twenty-two-entry map, so past and upcoming list fragments
				// nested in it can be injected.
				fragment.childInjector = createEventListFragmentInjectorMap();
				HomeActivityInjector.this.createIntentNavigator();
				fragment.valmeLinEventsTracker = AppComponent.this.appScope;
				fragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
			}

			/**
			 * Twenty-two entries: the seven component-level keys, the thirteen home fragment keys
			 * from the enclosing HomeActivityInjector and the two child list keys. Returns a new
			 * map each call.
			 */
			public final DispatchingAndroidInjector<Object> createEventListFragmentInjectorMap() {
				Map injectorFactories = MapBuilder.newMapBuilder(22)
						.put(AuthenticationActivity.class, AppComponent.this.authenticationActivityInjectorFactory)
						.put(SplashActivity.class, AppComponent.this.splashActivityInjectorFactory)
						.put(HomeActivity.class, AppComponent.this.homeActivityInjectorFactory)
						.put(StreamingActivity.class, AppComponent.this.streamingActivityInjectorFactory)
						.put(WebViewActivity.class, AppComponent.this.webViewActivityInjectorFactory)
						.put(ValmeLinGlideModule.class, AppComponent.this.glideModuleInjectorFactory)
						.put(InviteLanriTorFragment.class, AppComponent.this.moduleInjectorFactory)
						.put(EventListFragment.class, HomeActivityInjector.this.eventListFragmentInjectorFactory)
						.put(EventDetailsFragment.class, HomeActivityInjector.this.eventDetailsFragmentInjectorFactory)
						.put(CreateOrEditEventFragment.class, HomeActivityInjector.this.createOrEditEventFragmentInjectorFactory)
						.put(MyAccountFragment.class, HomeActivityInjector.this.myAccountFragmentInjectorFactory)
						.put(EditProfileFragment.class, HomeActivityInjector.this.editProfileFragmentInjectorFactory)
						.put(EditProfilePictureFragment.class, HomeActivityInjector.this.editProfilePictureFragmentInjectorFactory)
						.put(PayoutDashboardFragment.class, HomeActivityInjector.this.payoutDashboardFragmentInjectorFactory)
						.put(PelriTixFragment.class, HomeActivityInjector.this.pelriTixFragmentInjectorFactory)
						.put(EventReportFragment.class, HomeActivityInjector.this.eventReportFragmentInjectorFactory)
						.put(PostEventDetailFragment.class, HomeActivityInjector.this.postEventDetailFragmentInjectorFactory)
						.put(DalveLioReportsFragment.class, HomeActivityInjector.this.dalveLioReportsFragmentInjectorFactory)
						.put(DalveLioDetailsFragment.class, HomeActivityInjector.this.dalveLioDetailsFragmentInjectorFactory)
						.put(DalveLioInfoFragment.class, HomeActivityInjector.this.dalveLioInfoFragmentInjectorFactory)
						.put(PastEventListFragment.class, pastEventListFragmentInjectorFactory)
						.put(UpcomingEventListFragment.class, upcomingEventListFragmentInjectorFactory)
						.build();
				// The string-keyed map is empty, as in every injector map here.
				return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
			}

			/**
			 * Injects UpcomingEventListFragment with the twenty-two-entry child map, a navigator,
			 * the shared factory, a Glide manager and the tracker.
			 */
			public final class UpcomingEventListFragmentInjector implements AndroidInjector {
				public UpcomingEventListFragmentInjector(UpcomingEventListFragment upcomingEventListFragment) {
				}

				@Override
				public void inject(Object instance) {
					UpcomingEventListFragment fragment = (UpcomingEventListFragment) instance;
					fragment.childInjector = EventListFragmentInjector.this.createEventListFragmentInjectorMap();
					fragment.intentNavigator = HomeActivityInjector.this.createIntentNavigator();
					fragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
					EventListFragment parentFragment = EventListFragmentInjector.this.eventListFragment;
					// Glide is bound to the parent EventListFragment, so loads for this child
					// follow the parent's lifecycle.
					fragment.glideRequestManager = Glide.with(parentFragment);
					fragment.valmeLinEventsTracker = AppComponent.this.appScope;
				}
			}

			/**
			 * Factory for UpcomingEventListFragment. It exists only inside an
			 * EventListFragmentInjector, so this type can be dispatched only from that map.
			 */
			public final class UpcomingEventListFragmentInjectorFactory implements AndroidInjector.Factory {
				public UpcomingEventListFragmentInjectorFactory(InjectorProvider injectorProvider) {
				}

				@Override
				public AndroidInjector create(Object instance) {
					UpcomingEventListFragment upcomingEventListFragment = (UpcomingEventListFragment) instance;
					Objects.requireNonNull(upcomingEventListFragment);
					return new UpcomingEventListFragmentInjector(upcomingEventListFragment);
				}
			}

			/**
			 * Same injection as the upcoming list, including a Glide manager bound to the parent
			 * EventListFragment.
			 */
			public final class PastEventListFragmentInjector implements AndroidInjector {
				public PastEventListFragmentInjector(PastEventListFragment pastEventListFragment) {
				}

				@Override
				public void inject(Object instance) {
					PastEventListFragment fragment = (PastEventListFragment) instance;
					fragment.childInjector = EventListFragmentInjector.this.createEventListFragmentInjectorMap();
					fragment.intentNavigator = HomeActivityInjector.this.createIntentNavigator();
					fragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
					EventListFragment parentFragment = EventListFragmentInjector.this.eventListFragment;
					fragment.glideRequestManager = Glide.with(parentFragment);
					fragment.valmeLinEventsTracker = AppComponent.this.appScope;
				}
			}

			/**
			 * Returns a PastEventListFragmentInjector per fragment. Null input is rejected by
			 * requireNonNull.
			 */
			public final class PastEventListFragmentInjectorFactory implements AndroidInjector.Factory {
				public PastEventListFragmentInjectorFactory(InjectorProvider injectorProvider) {
				}

				@Override
				public AndroidInjector create(Object instance) {
					PastEventListFragment pastEventListFragment = (PastEventListFragment) instance;
					Objects.requireNonNull(pastEventListFragment);
					return new PastEventListFragmentInjector(pastEventListFragment);
				}
			}
		}

		/**
		 * Each create call builds a new EventListFragmentInjector, and with it new past and
		 * upcoming providers for that fragment.
		 */
		public final class EventListFragmentInjectorFactory implements AndroidInjector.Factory {
			public EventListFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				EventListFragment eventListFragment = (EventListFragment) instance;
				Objects.requireNonNull(eventListFragment);
				return new EventListFragmentInjector(eventListFragment, null);
			}
		}
	}

	/**
	 * Creates one HomeActivityInjector per HomeActivity. That activity's thirteen fragment
	 * providers are created along with it.
	 */
	public final class HomeActivityInjectorFactory implements AndroidInjector.Factory {
		public HomeActivityInjectorFactory(InjectorProvider injectorProvider) {
		}

		@Override
		public AndroidInjector create(Object instance) {
			HomeActivity homeActivity = (HomeActivity) instance;
			Objects.requireNonNull(homeActivity);
			return new HomeActivityInjector(homeActivity, null);
		}
	}

	/**
	 * Injects SplashActivity with the component-level map, the shared preferences holder and a
	 * navigator. It sets no view model factory.
	 */
	public final class SplashActivityInjector implements AndroidInjector {
		public SplashActivityInjector(SplashActivity splashActivity) {
		}

		@Override
		public void inject(Object instance) {
			SplashActivity splashActivity = (SplashActivity) instance;
			splashActivity.activityInjector = AppComponent.this.createActivityInjectorMap();
			splashActivity.preferencesHolder = AppComponent.this.preferencesHolderProvider.get();
			// Built inline with the same three resolvers that createIntentNavigator uses.
			Map intentResolvers = MapBuilder.newMapBuilder(3)
					.put(IntentKey.AuthenticationActivityKey.class, AppComponent.this.authenticationCompanionProvider)
					.put(IntentKey.EmptyKey.class, AppComponent.this.homeCompanionProvider)
					.put(IntentKey.StreamingActivityKey.class, AppComponent.this.streamingCompanionProvider)
					.build();
			splashActivity.intentNavigator = new IntentNavigator(intentResolvers);
		}
	}

	/**
	 * Factory for SplashActivity. A new SplashActivityInjector is created per instance.
	 */
	public final class SplashActivityInjectorFactory implements AndroidInjector.Factory {
		public SplashActivityInjectorFactory(InjectorProvider injectorProvider) {
		}

		@Override
		public AndroidInjector create(Object instance) {
			SplashActivity splashActivity = (SplashActivity) instance;
			Objects.requireNonNull(splashActivity);
			return new SplashActivityInjector(splashActivity);
		}
	}

	/**
	 * Owns the four authentication fragment providers. A new set is made for each
	 * AuthenticationActivity.
	 */
	public final class AuthenticationActivityInjector implements AndroidInjector {
		/**
		 * Initialized before the constructor body, like the home injector's fields, and bound to
		 * this injector.
		 */
		public Provider<Object> onBoardingFragmentInjectorFactory = new OnBoardingFragmentInjectorProvider(this);
		public Provider<Object> signInFragmentInjectorFactory = new SignInFragmentInjectorProvider(this);
		public Provider<Object> verifyOTPFragmentInjectorFactory = new VerifyOTPFragmentInjectorProvider(this);
		public Provider<Object> registerFragmentInjectorFactory = new RegisterFragmentInjectorProvider(this);

		public AuthenticationActivityInjector(AuthenticationActivity authenticationActivity, InjectorProvider injectorProvider) {
		}

		@Override
		public void inject(Object instance) {
			AuthenticationActivity authenticationActivity = (AuthenticationActivity) instance;
			// The activity's map holds eleven entries, so only these four auth fragments and the
			// component-level types can be dispatched inside it.
			authenticationActivity.activityInjector = createAuthFragmentInjectorMap();
			authenticationActivity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
		}

		/**
		 * Eleven entries: the seven component-level keys plus OnBoarding, SignIn, VerifyOTP and
		 * Register. Each call returns a new map over the same providers.
		 */
		public final DispatchingAndroidInjector<Object> createAuthFragmentInjectorMap() {
			Map injectorFactories = MapBuilder.newMapBuilder(11)
					.put(AuthenticationActivity.class, AppComponent.this.authenticationActivityInjectorFactory)
					.put(SplashActivity.class, AppComponent.this.splashActivityInjectorFactory)
					.put(HomeActivity.class, AppComponent.this.homeActivityInjectorFactory)
					.put(StreamingActivity.class, AppComponent.this.streamingActivityInjectorFactory)
					.put(WebViewActivity.class, AppComponent.this.webViewActivityInjectorFactory)
					.put(ValmeLinGlideModule.class, AppComponent.this.glideModuleInjectorFactory)
					.put(InviteLanriTorFragment.class, AppComponent.this.moduleInjectorFactory)
					.put(OnBoardingFragment.class, onBoardingFragmentInjectorFactory)
					.put(SignInFragment.class, signInFragmentInjectorFactory)
					.put(VerifyOTPFragment.class, verifyOTPFragmentInjectorFactory)
					.put(RegisterFragment.class, registerFragmentInjectorFactory)
					.build();
			return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
		}

		/**
		 * Injects RegisterFragment with the auth child map, a navigator, the tracker and the
		 * shared factory.
		 */
		public final class RegisterFragmentInjector implements AndroidInjector {
			public RegisterFragmentInjector(RegisterFragment registerFragment) {
			}

			@Override
			public void inject(Object instance) {
				RegisterFragment registerFragment = (RegisterFragment) instance;
				registerFragment.childInjector = AuthenticationActivityInjector.this.createAuthFragmentInjectorMap();
				Map intentResolvers = MapBuilder.newMapBuilder(3)
						.put(IntentKey.AuthenticationActivityKey.class, AppComponent.this.authenticationCompanionProvider)
						.put(IntentKey.EmptyKey.class, AppComponent.this.homeCompanionProvider)
						.put(IntentKey.StreamingActivityKey.class, AppComponent.this.streamingCompanionProvider)
						.build();
				registerFragment.navigator = new IntentNavigator(intentResolvers);
				registerFragment.valmeLinEventsTracker = AppComponent.this.appScope;
				// Here the shared factory goes into a field named viewModelProvider. It is the
				// same MapViewModelFactory object the other screens get.
				registerFragment.viewModelProvider = AppComponent.this.viewModelFactoryProvider.get();
			}
		}

		/**
		 * Factory for RegisterFragment. A null fragment fails at requireNonNull.
		 */
		public final class RegisterFragmentInjectorFactory implements AndroidInjector.Factory {
			public RegisterFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				RegisterFragment registerFragment = (RegisterFragment) instance;
				Objects.requireNonNull(registerFragment);
				return new RegisterFragmentInjector(registerFragment);
			}
		}

		/**
		 * The OTP screen gets the auth child map, the shared factory, a navigator and the tracker
		 * in valmeLinEventsTracker.
		 */
		public final class VerifyOTPFragmentInjector implements AndroidInjector {
			public VerifyOTPFragmentInjector(VerifyOTPFragment verifyOTPFragment) {
			}

			@Override
			public void inject(Object instance) {
				VerifyOTPFragment verifyOTPFragment = (VerifyOTPFragment) instance;
				verifyOTPFragment.childInjector = AuthenticationActivityInjector.this.createAuthFragmentInjectorMap();
				verifyOTPFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				Map intentResolvers = MapBuilder.newMapBuilder(3)
						.put(IntentKey.AuthenticationActivityKey.class, AppComponent.this.authenticationCompanionProvider)
						.put(IntentKey.EmptyKey.class, AppComponent.this.homeCompanionProvider)
						.put(IntentKey.StreamingActivityKey.class, AppComponent.this.streamingCompanionProvider)
						.build();
				verifyOTPFragment.navigator = new IntentNavigator(intentResolvers);
				verifyOTPFragment.valmeLinEventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Creates a VerifyOTPFragmentInjector per instance.
		 */
		public final class VerifyOTPFragmentInjectorFactory implements AndroidInjector.Factory {
			public VerifyOTPFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				VerifyOTPFragment verifyOTPFragment = (VerifyOTPFragment) instance;
				Objects.requireNonNull(verifyOTPFragment);
				return new VerifyOTPFragmentInjector(verifyOTPFragment);
			}
		}

		/**
		 * Injects SignInFragment with the auth child map, the shared factory and a navigator built
		 * inline.
		 */
		public final class SignInFragmentInjector implements AndroidInjector {
			public SignInFragmentInjector(SignInFragment signInFragment) {
			}

			@Override
			public void inject(Object instance) {
				SignInFragment signInFragment = (SignInFragment) instance;
				signInFragment.childInjector = AuthenticationActivityInjector.this.createAuthFragmentInjectorMap();
				signInFragment.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
				Map intentResolvers = MapBuilder.newMapBuilder(3)
						.put(IntentKey.AuthenticationActivityKey.class, AppComponent.this.authenticationCompanionProvider)
						.put(IntentKey.EmptyKey.class, AppComponent.this.homeCompanionProvider)
						.put(IntentKey.StreamingActivityKey.class, AppComponent.this.streamingCompanionProvider)
						.build();
				signInFragment.navigator = new IntentNavigator(intentResolvers);
				// SignInFragment takes appScope in a field named eventsTracker, not
				// valmeLinEventsTracker.
				signInFragment.eventsTracker = AppComponent.this.appScope;
			}
		}

		/**
		 * Factory for SignInFragment, registered only in the eleven-entry auth map.
		 */
		public final class SignInFragmentInjectorFactory implements AndroidInjector.Factory {
			public SignInFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				SignInFragment signInFragment = (SignInFragment) instance;
				Objects.requireNonNull(signInFragment);
				return new SignInFragmentInjector(signInFragment);
			}
		}

		/**
		 * Keeps the fragment given to the factory and binds Glide to it. Like SignIn, it writes
		 * the tracker to eventsTracker. It sets no view model factory.
		 */
		public final class OnBoardingFragmentInjector implements AndroidInjector {
			public final AuthResources authResources;
			public final OnBoardingFragment onBoardingFragment;

			public OnBoardingFragmentInjector(AuthResources authResources, OnBoardingFragment onBoardingFragment, InjectorProvider injectorProvider) {
				this.authResources = authResources;
				this.onBoardingFragment = onBoardingFragment;
			}

			@Override
			public void inject(Object instance) {
				OnBoardingFragment fragment = (OnBoardingFragment) instance;
				fragment.childInjector = AuthenticationActivityInjector.this.createAuthFragmentInjectorMap();
				Map intentResolvers = MapBuilder.newMapBuilder(3)
						.put(IntentKey.AuthenticationActivityKey.class, AppComponent.this.authenticationCompanionProvider)
						.put(IntentKey.EmptyKey.class, AppComponent.this.homeCompanionProvider)
						.put(IntentKey.StreamingActivityKey.class, AppComponent.this.streamingCompanionProvider)
						.build();
				fragment.intentNavigator = new IntentNavigator(intentResolvers);
				AuthResources resources = authResources;
				Objects.requireNonNull(resources);
				// Uses the stored fragment from the factory, so the request manager follows that
				// fragment's lifecycle.
				fragment.glideRequestManager = Glide.with(onBoardingFragment);
				fragment.eventsTracker = AppComponent.this.appScope;
			}
		}

		public final class OnBoardingFragmentInjectorFactory implements AndroidInjector.Factory {
			public OnBoardingFragmentInjectorFactory(InjectorProvider injectorProvider) {
			}

			@Override
			public AndroidInjector create(Object instance) {
				OnBoardingFragment onBoardingFragment = (OnBoardingFragment) instance;
				Objects.requireNonNull(onBoardingFragment);
				// Creates a new AuthResources for each OnBoardingFragment, so the requireNonNull
				// check in inject sees a non-null object when reached through this factory.
				return new OnBoardingFragmentInjector(new AuthResources(), onBoardingFragment, null);
			}
		}
	}

	/**
	 * Creates one AuthenticationActivityInjector per activity, and with it that activity's four
	 * auth fragment providers.
	 */
	public final class AuthenticationActivityInjectorFactory implements AndroidInjector.Factory {
		public AuthenticationActivityInjectorFactory(InjectorProvider injectorProvider) {
		}

		@Override
		public AndroidInjector create(Object instance) {
			AuthenticationActivity authenticationActivity = (AuthenticationActivity) instance;
			Objects.requireNonNull(authenticationActivity);
			return new AuthenticationActivityInjector(authenticationActivity, null);
		}
	}
}
