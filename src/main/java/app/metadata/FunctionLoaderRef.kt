/*
 * Wraps MemberDeserializer.loadFunction as a two-argument callable reference. Invoking it with a
 * deserializer and a function proto delegates to loadFunction, while name, owner and signature
 * describe that target for reflection.
 */
package app.metadata

import app.deserialization.MemberDeserializer

import kotlin.jvm.internal.FunctionReference

import kotlin.reflect.KDeclarationContainer

import app.proto.ProtoFunction

object FunctionLoaderRef : FunctionReference(2), (MemberDeserializer, ProtoFunction) -> Any? {
    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = MemberDeserializer::class

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(memberDeserializer: MemberDeserializer, proto: ProtoFunction): Any? = memberDeserializer.loadFunction(proto)
}
