/*
 * Creates a Json instance that, on construction, checks the module's polymorphic serializers
 * against the configuration's array-polymorphism and class-discriminator settings.
 */
package json.config

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.internal.PolymorphismValidator
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * 自定义 Json 实例，创建时按 useArrayPolymorphism 与 classDiscriminator 校验模块中的多态序列化器
 */
class PolymorphicJson(
    configuration: JsonConfiguration,
    module: SerializersModule
) : Json(configuration, module) {

    init {
        validateModule()
    }

    fun validateModule() {
        // An empty module has nothing to check; otherwise dumpTo sends each registration to the
        // validator.
        if (serializersModule == EmptySerializersModule()) return
        val collector = PolymorphismValidator(configuration.useArrayPolymorphism, configuration.classDiscriminator)
        serializersModule.dumpTo(collector)
    }
}
