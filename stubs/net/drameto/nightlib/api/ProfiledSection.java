// Stand-in for the maker's helper library ProfiledSection: a timed section, ended on close.
package net.drameto.nightlib.api;

public interface ProfiledSection extends AutoCloseable {
    @Override
    void close();
}
