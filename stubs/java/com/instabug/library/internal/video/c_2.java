package com.instabug.library.internal.video;

/** Stand-in for the bug-report SDK's video job (the shrinker's name kept): a task run on the computation threads. */
public abstract class c_2 implements Runnable {
}
