/*
 * Part of the backend stand-in (see BackendServer): unlock help, feedback, fans, follows, account settings, messages and enterprise settle-in.
 */
package standin.backend;

class Personal {
    private final BackendServer s;

    Personal(BackendServer s) {
        this.s = s;
    }
}
