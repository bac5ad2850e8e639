package t6;

/** The language of common.Globals under the name TranslationDatabase uses. */
public final class LanguageHolder extends common.Globals {
}
