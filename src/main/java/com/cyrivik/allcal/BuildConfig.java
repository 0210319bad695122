package com.cyrivik.allcal;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyrivik";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.7";
  public static final String FILE_PROVIDER_AUTHORITY = "com.cyrivik.fileProvider";

  public static final String PROVIDER_AUTHORITY = "com.cyrivik.common.provider";

  public static final String ACCOUNT_TYPE = "com.cyrivik.account";

  public static final String api_host_name = "https://api.service.example";

  public static final String app_host_name = "https://api.service.example";

  public static final String chat_api_host_name = "https://api.chat.service.example";

  public static final String chat_notifications_api_host_name = "https://api.notify.service.example";

  public static final String chat_webapp_host_name = "https://chat.service.example/conversations/";

  public static final String onboarding_tickets_url = "https://tickets-create.service.example/banner/create?token=";

  public static final String pusher_cluster = "mt1";

  public static final String pusher_key = "PUSHER_KEY_PLACEHOLDER";

  public static final String ticket_api_host_name = "https://api.tickets.service.example";

  public static final String app_build_type = "live";
}
