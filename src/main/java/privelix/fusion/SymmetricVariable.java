package privelix.fusion;

/**
 * A variable whose elements are symmetric over two of its dimensions, such as a semidefinite
 * variable.
 */
public interface SymmetricVariable extends Variable {
}
