/*
 * Part of the backend stand-in (see BackendServer): the resource library and search.
 */
package standin.backend;

class Library {
    private final BackendServer s;

    Library(BackendServer s) {
        this.s = s;
    }
}
