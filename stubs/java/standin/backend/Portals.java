/*
 * Part of the backend stand-in (see BackendServer): portals (menhu).
 */
package standin.backend;

class Portals {
    private final BackendServer s;

    Portals(BackendServer s) {
        this.s = s;
    }
}
