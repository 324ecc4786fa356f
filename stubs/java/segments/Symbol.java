// Declaration only: kotlinx.coroutines' internal Symbol, named by library code in app/sync/*.
package segments;

public class Symbol {
    public Symbol(String name, boolean flag, int kind) {
    }
}
