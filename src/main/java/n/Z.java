package n;

/** An appcompat widget callback under its shortened name, with the two int callbacks the merged class implements. */
public interface Z {
    void i(int value);

    void p(int value);
}
