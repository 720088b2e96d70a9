/*
 * Holds the auth SDK's connection hosts, feature flags and retry and polling counts, created only
 * through the nested Builder. The private constructor fills in defaults, each Builder setter
 * overwrites one field on that single instance, and the getters read the fields back. copy and
 * clone produce a field-by-field duplicate.
 */
package app.auth.config;

/**
 * Implementing Cloneable is what lets Object.clone inside copy succeed instead of throwing
 * CloneNotSupportedException.
 */
public class SdkConfig implements Cloneable {
  private boolean cacheEnabled;
  private boolean retryOnError;
  private String  authHost;
  private String  extraData;
  private boolean useHttps;
  private String  onekeyHost;
  private boolean testMode;
  private boolean verbose;
  private String  configHost;
  private String  safeHost;
  private boolean secureMode;
  private boolean fastFail;
  private boolean skipNetwork;
  private String  logHost;
  private boolean traceEnabled;
  private int     maxRetries;
  private int     pollInterval;

  /**
   * Private, so instances come only from Builder; defaults are HTTPS on, cache on, three retries,
   * a poll interval of 1, and every other flag off.
   */
  private SdkConfig() {
    super();
    configHost = "config.cmpassport.com";
    onekeyHost = "onekey.cmpassport.com";
    safeHost = "onekey.cmpassport.com:443";
    authHost = "rcs.cmpassport.com";
    logHost = "log1.cmpassport.com:9443";
    extraData = "";
    cacheEnabled = true;
    skipNetwork = false;
    traceEnabled = false;
    secureMode = false;
    fastFail = false;
    verbose = false;
    retryOnError = false;
    useHttps = true;
    testMode = false;
    maxRetries = 3;
    pollInterval = 1;
  }

  public boolean getCacheEnabled() {
    return cacheEnabled;
  }

  public boolean getSkipNetwork() {
    return skipNetwork;
  }

  public boolean getTraceEnabled() {
    return traceEnabled;
  }

  public boolean getVerbose() {
    return verbose;
  }

  public boolean getRetryOnError() {
    return retryOnError;
  }

  public boolean getUseHttps() {
    return useHttps;
  }

  public boolean getTestMode() {
    return testMode;
  }

  public boolean getSecureMode() {
    return secureMode;
  }

  public boolean getFastFail() {
    return fastFail;
  }

  /**
   * Shallow copy through Object.clone; every field is a primitive or an immutable String, so the
   * duplicate shares no mutable state with the original.
   */
  public SdkConfig copy() throws CloneNotSupportedException {
    return ((SdkConfig) super.clone());
  }

  /**
   * Delegates to copy so both entry points return the same kind of duplicate, while copy spares
   * callers the cast from Object.
   */
  @Override public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  /**
   * Returns configHost, the value written by Builder.setDynamicHost.
   */
  public String getDynamicHost() {
    return configHost;
  }

  public String getOnekeyHost() {
    return onekeyHost;
  }

  public String getExtraData() {
    return extraData;
  }

  public String getAuthHost() {
    return authHost;
  }

  public String getSafeHost() {
    return safeHost;
  }

  public String getLogHost() {
    return logHost;
  }

  public int getPollInterval() {
    return pollInterval;
  }

  public int getMaxRetries() {
    return maxRetries;
  }

  /**
   * Setters are package-private, so only code in app.auth.config can change values; each returns
   * the builder so calls can be chained.
   */
  public static class Builder {
    /**
     * Created in the builder's constructor, so every setter writes directly into the object that
     * build later returns.
     */
    private SdkConfig config;

    public Builder() {
      super();
      config = new SdkConfig();
    }

    /**
     * Stored as given with no range check, so zero or negative intervals pass through unchanged.
     */
    Builder setPollInterval(int pollInterval) {
      config.pollInterval = pollInterval;
      return this;
    }

    Builder setDynamicHost(String host) {
      config.configHost = host;
      return this;
    }

    Builder setCacheEnabled(boolean enabled) {
      config.cacheEnabled = enabled;
      return this;
    }

    /**
     * Hands out the builder's own instance rather than a new one, so setters called after build
     * still change the returned config; call copy for a snapshot that later setter calls cannot
     * alter.
     */
    public SdkConfig build() {
      return config;
    }

    /**
     * No bounds check either; a negative count is kept as is.
     */
    Builder setMaxRetries(int maxRetries) {
      config.maxRetries = maxRetries;
      return this;
    }

    Builder setOnekeyHost(String str) {
      config.onekeyHost = str;
      return this;
    }

    Builder setSkipNetwork(boolean skipNetwork) {
      config.skipNetwork = skipNetwork;
      return this;
    }

    Builder setExtraData(String str) {
      config.extraData = str;
      return this;
    }

    Builder setTraceEnabled(boolean enabled) {
      config.traceEnabled = enabled;
      return this;
    }

    Builder setAuthHost(String str) {
      config.authHost = str;
      return this;
    }

    Builder setVerbose(boolean verbose) {
      config.verbose = verbose;
      return this;
    }

    Builder setSafeHost(String host) {
      config.safeHost = host;
      return this;
    }

    Builder setRetryOnError(boolean retry) {
      config.retryOnError = retry;
      return this;
    }

    Builder setLogHost(String host) {
      config.logHost = host;
      return this;
    }

    Builder setUseHttps(boolean useHttps) {
      config.useHttps = useHttps;
      return this;
    }

    Builder setTestMode(boolean testMode) {
      config.testMode = testMode;
      return this;
    }

    Builder setSecureMode(boolean secureMode) {
      config.secureMode = secureMode;
      return this;
    }

    Builder setFastFail(boolean fail) {
      config.fastFail = fail;
      return this;
    }
  }
}
