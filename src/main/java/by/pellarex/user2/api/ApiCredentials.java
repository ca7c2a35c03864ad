package by.pellarex.user2.api;

/**
 * The credential of a sign-in method as the REST back end takes it ("auth_credential" of
 * LoginRequest). "method" names the method: phone, google, facebook, apple, or firebase, where
 * "social" then names the Firebase provider and "token" is the Firebase ID token.
 * Plain Java fields, so AuthCredentialsAdapter's Moshi (no Kotlin adapter) reads and writes them.
 */
public abstract class ApiCredentials {

    public final String method;

    ApiCredentials(String method) {
        this.method = method;
    }

    /** A phone number and the code texted to it. */
    public static final class Phone extends ApiCredentials {
        public final String phone;
        public final String code;

        public Phone(String phone, String code) {
            super("phone");
            this.phone = phone;
            this.code = code;
        }
    }

    /** A token of a social network's own sign-in. */
    public abstract static class Social extends ApiCredentials {
        public final String token;

        Social(String method, String token) {
            super(method);
            this.token = token;
        }

        public static final class Google extends Social {
            public Google(String token) {
                super("google", token);
            }
        }

        public static final class Facebook extends Social {
            public Facebook(String token) {
                super("facebook", token);
            }
        }

        public static final class Apple extends Social {
            public Apple(String token) {
                super("apple", token);
            }
        }
    }

    /** A Firebase ID token of a user signed in to Firebase with the provider named by social. */
    public abstract static class ApiFirebase extends ApiCredentials {
        public final String social;
        public final String token;

        ApiFirebase(String social, String token) {
            super("firebase");
            this.social = social;
            this.token = token;
        }

        public static final class Google extends ApiFirebase {
            public Google(String token) {
                super("google", token);
            }
        }

        public static final class Facebook extends ApiFirebase {
            public Facebook(String token) {
                super("facebook", token);
            }
        }

        public static final class Apple extends ApiFirebase {
            public Apple(String token) {
                super("apple", token);
            }
        }

        public static final class Phone extends ApiFirebase {
            public Phone(String token) {
                super("phone", token);
            }
        }

        public static final class Anonimus extends ApiFirebase {
            public Anonimus(String token) {
                super("anonymous", token);
            }
        }
    }
}
