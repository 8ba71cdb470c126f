/*
 * Keeps the symbol list it is given, not a copy, and starts on the list's first symbol; locked
 * starts false.
 */
package slot;

import java.util.ArrayList;

/**
 * One wheel of the slot machine: its symbols in turning order, the one it shows now, and whether
 * it is locked (a locked wheel keeps its symbol through a spin).
 */
public class Wheel {
    public final ArrayList<Symbol> symbols;
    public Symbol currentSymbol;
    public boolean locked = false;

    public Wheel(ArrayList<Symbol> symbols) {
        this.symbols = symbols;
        // An empty list throws IndexOutOfBoundsException here, so every wheel needs at least one
        // symbol.
        this.currentSymbol = symbols.get(0);
    }
}
