/*
 * Part of the backend stand-in (see BackendServer): home tabs (home feed, navigation grid, follow feed, categories and category lists, messages and profile tabs).
 */
package standin.backend;

class Home {
    private final BackendServer s;

    Home(BackendServer s) {
        this.s = s;
    }
}
