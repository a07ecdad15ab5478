// Stand-in for the renamed Kotlin standard library's duration-unit file class (outside code).
package kotlin6.time;

class DurationUnitKt__DurationUnitJvmKt {
}
