package enums

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class EnumEntriesSerialized(entries: Array<Enum<*>>) : Serializable {
    /**
     * The array's element class; readResolve reloads its constants when deserialized.
     */
    private val enumClass: Class<*> = entries::class.java.componentType!!

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants as Array<Enum<*>>)

    private companion object {
        const val serialVersionUID = 0L
    }
}
