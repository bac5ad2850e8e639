package R0;

/** media3's ExtractorInput under its shortened name; the extractor reads it as the R0.m_2 it always is. */
public abstract class q_2 {
}
